/*
 * Rotates a YUV 4:2:0 semi-planar frame (a width×height luma plane followed by interleaved chroma
 * byte pairs, NV21/NV12 style) by 0, 90, 180 or 270 degrees. Each turn writes a new buffer of
 * width*height*3/2 bytes. The 90 and 270 results are height wide and width high.
 */
package com.megvii.meglive_sdk.utils;

public final class ImageRotator {
    /**
     * For width 4, height 2, the first luma loop writes rotated[0]=input[4] and
     * rotated[1]=input[0], reading each column from the bottom up. The chroma loop then fills from
     * index 11 downward: rotated[11]=input[11], rotated[10]=input[10], rotated[9]=input[9],
     * rotated[8]=input[8].
     */
    private static byte[] rotate90Planes(byte[] input, int width, int height) {
        byte[] rotated = new byte[width * height * 3 / 2];
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                rotated[i++] = input[y * width + x];
            }
        }

        i = width * height * 3 / 2 - 1;
        for (int x = width - 1; x > 0; x = x - 2) {
            for (int y = 0; y < height / 2; y++) {
                rotated[i--] = input[(width * height) + y * width + x];
                rotated[i--] = input[(width * height) + y * width + (x - 1)];
            }
        }
        return rotated;
    }

    /**
     * Any orientation other than 90, 180 or 270 returns the input array itself, not a copy.
     */
    public static byte[] rotate(byte[] data, int width, int height, int orientation) {
        byte[] result = data;
        switch (orientation) {
            case 90:
                result = rotate90Planes(data, width, height);
                break;
            case 180:
                result = rotate180(data, width, height);
                break;
            case 270:
                result = rotate270(data, width, height);
                break;
            case 0:
                break;
        }
        return result;
    }

    private static byte[] rotate180(byte[] input, int width, int height) {
        byte[] rotated = new byte[width * height * 3 / 2];
        int i = 0;
        for (int y = width * height - 1; y >= 0; y--) {
            rotated[i++] = input[y];
        }
        // chroma pairs are read from the end and written forward, keeping each pair's order
        int src = width * height * 3 / 2 - 1;
        while (src >= width * height) {
            rotated[i++] = input[src - 1];
            rotated[i++] = input[src];
            src -= 2;
        }
        return rotated;
    }

    /**
     * The luma plane is read column by column from the right edge, top to bottom. Chroma pairs are
     * written forward from offset width*height, with each pair's two bytes kept in their input
     * order.
     */
    private static byte[] rotate270(byte[] input, int width, int height) {
        byte[] rotated = new byte[width * height * 3 / 2];
        int i = 0;
        for (int x = width - 1; x >= 0; x--) {
            int y = 0;
            while( y < height) {
                rotated[i++] = input[y * width + x];
                y++;
            }
        }
        i = width * height;
        for (int x = width - 1; x > 0; x = x - 2) {
            for (int y = 0; y < height / 2; y++) {
                rotated[i++] = input[(width * height) + y * width + x - 1];
                rotated[i++] = input[(width * height) + y * width + x];
            }
        }
        return rotated;
    }
}
