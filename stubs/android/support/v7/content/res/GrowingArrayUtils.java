package android.support.v7.content.res;

import java.util.Arrays;

/**
 * Stand-in for the support library's GrowingArrayUtils: appends an element at
 * index size, growing the array when it is full.
 */
final class GrowingArrayUtils {

    static int[] append(int[] array, int size, int element) {
        if (size + 1 > array.length) {
            array = Arrays.copyOf(array, size <= 4 ? 8 : size * 2);
        }
        array[size] = element;
        return array;
    }

    static <T> T[] append(T[] array, int size, T element) {
        if (size + 1 > array.length) {
            array = Arrays.copyOf(array, size <= 4 ? 8 : size * 2);
        }
        array[size] = element;
        return array;
    }
}
