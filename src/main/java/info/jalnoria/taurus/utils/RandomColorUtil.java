/*
 * Picks one of five fixed color constants at uniform random, with a new Random on each call; the
 * class cannot be instantiated because its constructor throws.
 */
package info.jalnoria.taurus.utils;

import info.jalnoria.taurus.R;

import java.util.Random;

public class RandomColorUtil {
    private RandomColorUtil() {
        throw new UnsupportedOperationException("不能实例化。");
    }

    public static int getColor() {
        Random random = new Random();
        int index = random.nextInt(5);
        int[] colorIds = new int[]{
                R.color.dark_green,
                R.color.text_color_orange,
                R.color.blue_attendance,
                R.color.deeppink,
                R.color.limegreen};

        return colorIds[index];
    }
}
