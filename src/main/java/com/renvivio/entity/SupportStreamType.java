/*
 * Lists stream combinations whose numbers are bit sums: Main 1, Sub 2, Third 4 and Super 8. Each
 * combined name is the sum of its parts, for example Main_Sub_Third = 1+2+4 = 7. getType maps a
 * number back to a constant.
 */
package com.renvivio.entity;

public enum SupportStreamType {
    Main(1),
    Sub(2),
    Main_Sub(3),
    Third(4),
    Main_Third(5),
    Sub_Third(6),
    Main_Sub_Third(7),
    Super(8),
    Main_Super(9),
    Sub_Super(10),
    Main_Sub_Super(11),
    Third_Super(12),
    Main_Third_Super(13),
    Sub_Third_Super(14),
    Main_Sub_Third_Super(15);

    private int num;
    SupportStreamType(int i) {
        this.num = i;
    }
    SupportStreamType() {
        this(3);
    }

    /**
     * Returns the first constant whose current num matches by linear search; unmatched input such
     * as 0 or 16 falls back to Main_Sub (3).
     */
    public static SupportStreamType getType(int type) {
        SupportStreamType supportStreamType = Main_Sub;
        SupportStreamType types[] = SupportStreamType.values();
        for (SupportStreamType supportType : types) {
            if (supportType.getNum() == type) {
                supportStreamType = supportType;
                break;
            }
        }
        return supportStreamType;
    }

    public int getNum() {
        return num;
    }

    /**
     * Changing num alters the shared constant for the whole process and changes which value
     * getType matches to it.
     */
    public void setNum(int num) {
        this.num = num;
    }
}
