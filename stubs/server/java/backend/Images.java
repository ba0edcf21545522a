// Backend stand-in (stubs/server/README.md): generated placeholder images.
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pictures the seed names ("{base}img/NAME.png"): a small PNG drawn for each name (a colour
 * taken from the name, with a lighter band), so no image comes from an outside host; and the files
 * the upload host received, byte for byte, under the name it gave them.
 */
final class Images {

    static final int WIDTH = 160;
    static final int HEIGHT = 90;

    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    byte[] png(String name) {
        return cache.computeIfAbsent(name, Images::draw);
    }

    void put(String name, byte[] file) {
        cache.put(name, file);
    }

    private static byte[] draw(String name) {
        System.setProperty("java.awt.headless", "true");
        int h = name.hashCode();
        Color base = new Color(64 + (h & 0x7f), 64 + ((h >> 8) & 0x7f), 64 + ((h >> 16) & 0x7f));
        BufferedImage img = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(base);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(base.brighter());
        g.fillRect(0, HEIGHT / 3, WIDTH, HEIGHT / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
