// Stand-in for MagicIndicator: ArgbEvaluatorHolder, a colour blend by fraction.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int color = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            color |= ((int) (start + (end - start) * fraction) & 0xff) << shift;
        }
        return color;
    }
}
