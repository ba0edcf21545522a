/*
 * Stores a contact's id, name, pinyin, url and phone with plain accessors; getFirstChar derives a
 * section letter from the pinyin, and compareTo builds its order on that letter. The public isAdd
 * flag has no accessor.
 */
package com.talrevex.huiyun.model;

/**
 * A phone-book contact. Contacts sort by the first letter of their pinyin, with '#' (a name
 * whose pinyin does not start with a letter) after Z, and then by the whole pinyin.
 */
public class Contact implements Comparable<Contact> {

    private int id;
    private String name;
    private String pinyin;
    private String url;
    private String phone;
    public boolean isAdd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * A null or empty pinyin, or a first character outside A-Z after uppercasing, yields '#';
     * "zhang" gives 'Z', "3d" gives '#'.
     */
    public char getFirstChar() {
        if (pinyin != null && pinyin.length() > 0) {
            char c = Character.toUpperCase(pinyin.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return c;
            }
        }
        return '#';
    }

    @Override
    public int compareTo(Contact another) {
        char c1 = getFirstChar();
        char c2 = another.getFirstChar();
        if (c1 != c2) {
            // Checked before subtracting, since '#' has a lower char code than 'A' and would
            // otherwise sort first.
            if (c1 == '#') {
                return 1;
            }
            if (c2 == '#') {
                return -1;
            }
            return c1 - c2;
        }
        // Same letter: the whole pinyin is compared uppercased, with null treated as the empty
        // string, which sorts before any other.
        String p1 = pinyin == null ? "" : pinyin.toUpperCase();
        String p2 = another.pinyin == null ? "" : another.pinyin.toUpperCase();
        return p1.compareTo(p2);
    }
}
