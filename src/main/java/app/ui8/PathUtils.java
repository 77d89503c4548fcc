/*
 * Parses path-data strings into PathSegment arrays, copies such arrays, and sizes bitmaps.
 * parsePathData splits the string at command letters, reads each segment's numbers with a
 * hand-written scanner and trims the number buffer with resizeFloats. copyPathData builds a new
 * array of new PathSegment objects, and getBitmapByteCount reports a bitmap's byte size with a
 * per-config fallback.
 */
package app.ui8;

import android.graphics.Bitmap;

import java.util.ArrayList;

import vector.PathSegment;

public abstract class PathUtils {
    /**
     * Returns a new array of length size holding source's first min(size, length) values,
     * zero-filled after them: [1,2,3] resized to 5 gives [1,2,3,0,0], resized to 2 gives [1,2]. A
     * negative size throws IllegalArgumentException.
     */
    public static float[] resizeFloats(float[] source, int size) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length >= 0) {
            float[] result = new float[size];
            System.arraycopy(source, 0, result, 0, Math.min(size, length));
            return result;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Each segment runs from one command letter up to the next, and z or Z segments get no values.
     * Example: "M1,2L3-4z" yields M [1,2], L [3,-4] and z []. After start = end, the outer loop's
     * end++ steps past the current command letter so the scan looks for the next one. An empty
     * string returns an empty array.
     */
    public static PathSegment[] parsePathData(String pathData) {
        ArrayList<PathSegment> pathSegments = new ArrayList<>();
        int start = 0;
        int end;
        for (end = 1; end < pathData.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to number exponents.
            for (; end < pathData.length(); end++) {
                char pathDataCurrent = pathData.charAt(end);
                // (c - 90) * (c - 65) <= 0 holds exactly when c lies in 65..90, 'A' to 'Z', and
                // likewise 97..122 for lowercase; e and E are excluded so "1e5" is not split.
                if (((pathDataCurrent - 90) * (pathDataCurrent - 65) <= 0
                        || (pathDataCurrent - 122) * (pathDataCurrent - 97) <= 0)
                        && pathDataCurrent != 'e' && pathDataCurrent != 'E') {
                    break;
                }
            }
            // trim drops surrounding spaces, and a blank slice adds no segment.
            String segment = pathData.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] values;
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // Every number takes at least one character, so the segment length bounds
                        // the count.
                        float[] results = new float[segment.length()];
                        int length = segment.length();
                        int count = 0;
                        // Index 0 is the command letter, so numbers start at 1.
                        int numberStart = 1;
                        while (numberStart < length) {
                            boolean isPrevExponent = false;
                            boolean isDecimalPoint = false;
                            boolean isSeparator = false;
                            // the character ending the number also starts the next one
                            boolean startsNextNumber = false;
                            int numberEnd;
                            for (numberEnd = numberStart; numberEnd < segment.length(); numberEnd++) {
                                char segmentChar = segment.charAt(numberEnd);
                                if (segmentChar != ' ') {
                                    if (segmentChar != 'E' && segmentChar != 'e') {
                                        switch (segmentChar) {
                                            case ',':
                                                isPrevExponent = false;
                                                isSeparator = true;
                                                break;
                                            case '-':
                                                // A minus that is not first in the number and not
                                                // right after an exponent starts a new number, as in
                                                // "3-4"; after e or E it is the exponent sign, as in
                                                // "1e-5".
                                                if (numberEnd != numberStart && !isPrevExponent) {
                                                    isPrevExponent = false;
                                                    isSeparator = true;
                                                    startsNextNumber = true;
                                                    break;
                                                }
                                                isPrevExponent = false;
                                                break;
                                            case '.':
                                                // A second decimal point starts a new number:
                                                // "0.5.5" reads as 0.5 and .5.
                                                if (!isDecimalPoint) {
                                                    isPrevExponent = false;
                                                    isDecimalPoint = true;
                                                    break;
                                                }
                                                isPrevExponent = false;
                                                isSeparator = true;
                                                startsNextNumber = true;
                                                break;
                                            default:
                                                isPrevExponent = false;
                                                break;
                                        }
                                    } else {
                                        isPrevExponent = true;
                                    }
                                } else {
                                    isPrevExponent = false;
                                    isSeparator = true;
                                }
                                if (isSeparator) {
                                    break;
                                }
                            }
                            // Consecutive separators such as ", " give an empty range and add
                            // nothing.
                            if (numberStart < numberEnd) {
                                results[count] = Float.parseFloat(segment.substring(numberStart, numberEnd));
                                count++;
                            }
                            // Commas and spaces are skipped by numberEnd + 1, while a '-' or '.'
                            // that ended the number is kept as the first character of the next.
                            numberStart = startsNextNumber ? numberEnd : numberEnd + 1;
                        }
                        values = resizeFloats(results, count);
                    } catch (NumberFormatException e) {
                        // A malformed number is rethrown as a RuntimeException whose message
                        // quotes the whole segment, with the original exception as cause.
                        throw new RuntimeException(
                                androidx.camera.core.impl.e_2.l("error in parsing \"", segment, "\""), e);
                    }
                } else {
                    values = new float[0];
                }
                pathSegments.add(new PathSegment(segment.charAt(0), values));
            }
            start = end;
        }
        // A one-character command at the end exits the loop before it is processed, so it is added
        // here with no values, as with the final z above; a longer final segment is handled in the
        // loop and leaves start at the string's length, which this check excludes.
        if (end - start == 1 && start < pathData.length()) {
            char pathDataStart = pathData.charAt(start);
            float[] emptyValues = new float[0];
            pathSegments.add(new PathSegment(pathDataStart, emptyValues));
        }
        return (PathSegment[]) pathSegments.toArray(new PathSegment[0]);
    }

    /**
     * Returns a new array of the same length in which each element is a new PathSegment built from
     * the matching input node.
     */
    public static PathSegment[] copyPathData(PathSegment[] pathDataNodes) {
        PathSegment[] newNodes = new PathSegment[pathDataNodes.length];
        for (int i = 0; i < pathDataNodes.length; i++) {
            newNodes[i] = new PathSegment(pathDataNodes[i]);
        }
        return newNodes;
    }

    public static final int getBitmapByteCount(Bitmap bitmap) {
        // A recycled bitmap throws IllegalStateException naming its dimensions and config.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception unused) {
            // If getAllocationByteCount throws, the size is estimated as pixel count times bytes
            // per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16, 4 otherwise;
            // a 100 x 50 RGB_565 bitmap gives 5000 * 2 = 10000. Here width holds the pixel count.
            int width = bitmap.getWidth() * bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            int i = 4;
            if (config == Bitmap.Config.ALPHA_8) {
                i = 1;
            } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                i = 2;
            } else if (config == Bitmap.Config.RGBA_F16) {
                i = 8;
            }
            return width * i;
        }
    }

}
