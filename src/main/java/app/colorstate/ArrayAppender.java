/*
 * Static helpers that store an element at index currentSize and return the array. When the array
 * is full they first copy it into a larger one, so callers must keep the returned reference rather
 * than the one they passed in.
 */
package app.colorstate;

import java.lang.reflect.Array;

/**
 * Appends to arrays that are filled up to a current size, growing them when they are full.
 */
final class ArrayAppender {

    private ArrayAppender() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] append(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) {
            // Creating the array by reflection keeps the runtime component type, so the cast
            // result is a real array of the caller's element type.
            T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), growSize(currentSize));
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static int[] append(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] newArray = new int[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    private static int growSize(int currentSize) {
        // Small sizes jump straight to 8 slots and larger ones double: size 3 grows to 8, size 10
        // grows to 20.
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
