package com.talrevex.huiyun.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 计算文件或文件夹大小
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;//字节
    public static final int SIZETYPE_KB = 2;//KB
    public static final int SIZETYPE_MB = 3;//MB
    public static final int SIZETYPE_GB = 4;//GB

    /**
     * Size of the file, or of everything under the folder, in the unit given by sizeType,
     * rounded to two decimals. A path that does not exist counts as 0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = file.isDirectory() ? getFileSizes(file) : getFileSize(file);
        return formatFileSize(blockSize, sizeType);
    }

    private static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    private static long getFileSizes(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFileSizes(f) : getFileSize(f);
        }
        return size;
    }

    private static double formatFileSize(long fileS, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = fileS / 1024.0;
                break;
            case SIZETYPE_MB:
                value = fileS / 1048576.0;
                break;
            case SIZETYPE_GB:
                value = fileS / 1073741824.0;
                break;
            default:
                value = fileS;
                break;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
