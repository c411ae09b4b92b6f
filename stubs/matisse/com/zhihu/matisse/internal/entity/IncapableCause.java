// Stand-in for Matisse's IncapableCause: why a Filter refuses an item.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    public final int type;
    public final String message;

    public IncapableCause(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
