/*
 * Decodes a MaxiCode symbol that fills the image. It takes the smallest rectangle around every
 * dark pixel as the symbol's bounds and samples it as 33 rows of 30 modules, with odd rows shifted
 * half a module. MaxiCodeTables.BITNR then turns the sampled modules into 144 six-bit codewords.
 * Error correction runs first on the 20 primary codewords, then on the 124 secondary ones in the
 * way the mode read from them requires, and the mode also decides how the text is assembled.
 * Because any stray dark pixel widens the bounds, the image must hold only the symbol.
 */
package barcode.maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import zxing.BarcodeFormat;
import zxing.BinaryBitmap;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

import zxingcommon.BitMatrix;

import zxingcorrection.CodewordCorrector;

import zxingmaxicode.MaxiCodeTables;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

/** This implementation can detect and decode a MaxiCode in an image. */
public final class MaxiCodeReader implements Reader {

	/**
	 * Shared empty array: a decoded Result reports no result points.
	 */
	public static final ResultPoint[] EMPTY_ARRAY = new ResultPoint[0];
	/**
	 * One corrector is reused across decode calls; the reader holds no other state.
	 */
	public final CodewordCorrector decoder = new CodewordCorrector(1);

    @Override
	public final Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        int left = matrix.width;
        int height = matrix.height;
        // Starting values lie outside the possible range (left at width, top at height, right and
        // bottom at -1), so the first dark pixel found replaces them.
        int right = -1;
        int top = height;
        int bottom = -1;
        // Find the smallest rectangle enclosing all set bits
        for (int y = 0; y < height; y++) {
            // Each row is packed 32 pixels per int, rowSize ints wide.
            for (int x32 = 0; x32 < matrix.rowSize; x32++) {
                int theBits = matrix.bits[matrix.rowSize * y + x32];
                if (theBits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    // x is the first pixel column of this word; for example, word 2 covers columns
                    // 64 to 95.
                    int x = x32 << 5;
                    if (x < left) {
                        int bit;
                        // Finds the lowest set bit, which is the leftmost pixel. For theBits 8,
                        // shifting left by 31, 30 and 29 gives 0, and shifting by 28 does not, so
                        // bit is 3. In word 2 that gives a left candidate of 67.
                        for (bit = 0; theBits << 31 - bit == 0; bit++) {}
                        int candidate = bit + x;
                        if (candidate < left) {
                            left = candidate;
                        }
                    }
                    // x + 31 is the last pixel of the word; only then can this word extend the
                    // right edge.
                    if (x + 31 > right) {
                        int bit;
                        // Counts down to the highest set bit, which is the rightmost dark pixel in
                        // the word.
                        for (bit = 31; theBits >>> bit == 0; bit--) {}
                        int candidate = x + bit;
                        if (candidate > right) {
                            right = candidate;
                        }
                    }
                }
            }
        }

        int[] enclosingRectangle;
        // With no dark pixel at all, right stays -1 and falls below left, so no rectangle is
        // formed and NotFoundException is thrown.
        if (right >= left && bottom >= top) {
            enclosingRectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
        } else {
            enclosingRectangle = null;
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.i;
        }

        int x2 = enclosingRectangle[0];
        int y2 = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int rectHeight = enclosingRectangle[3];

        // Sample the 30x33 module grid; odd rows are shifted by half a module
        int rowSize = (30 + 31) / 32;
        // 30 columns fit in one int, so rowSize is 1 and each of the 33 sampled rows takes one
        // int.
        int[] theRow = new int[rowSize * 33];
        for (int i = 0; i < 33; i++) {
        	// Picks the vertical centre of row i. For rectHeight 330, row 0 samples y offset
        	// 165/33 = 5 and row 1 samples 495/33 = 15.
        	int y = (rectHeight / 2 + i * rectHeight) / 33 + y2;
            for (int column = 0; column < 30; column++) {
            	int offset = width / 2 + column * width;
                // Picks the centre of each column, shifted by half a module on odd rows and
                // clamped inside the rectangle. For width 300, column 0 samples x 5 on even rows
                // and 10 on odd rows, and column 29 on an odd row gives 300, which is clamped to
                // 299.
                if (matrix.get(Math.min(((i & 1) * width / 2 + offset) / 30, width - 1) + x2, y)) {
                    theRow[column / 32 + i * rowSize] |= 1 << (column & 0x1f);
                }
            }
        }

        // 144 codewords of 6 bits each hold every data bit the grid can carry.
        byte[] codewords = new byte[144];
        for (int i = 0; i < 33; i++) {
            int[] bitnrRow = MaxiCodeTables.BITNR[i];
            for (int column = 0; column < 30; column++) {
                // A negative BITNR entry marks a module that carries no codeword bit, and it is
                // skipped.
                int bit = bitnrRow[column];
                if (bit >= 0 && ((theRow[column / 32 + i * rowSize] >>> (column & 0x1f) & 1) != 0 ? 1 : 0) != 0) {
                    // Bit b goes to codeword b / 6, filled from the top of the six bits down. For
                    // example, bit 7 sets 1 << 4 in codeword 1.
                    codewords[bit / 6] |= (byte) (1 << 5 - bit % 6);
                }
            }
        }

        // The primary message is codewords 0 to 19: 10 data followed by 10 check codewords. It is
        // corrected first because the mode is read from it.
        decoder.correctErrors(codewords, 0, 10, 10, 0);
        // The mode is the low four bits of the first codeword, read only after correction.
        int mode = codewords[0] & 0xf;
        byte[] datawords;
        // Only modes 2, 3, 4 and 5 are accepted; any other value is a format error.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.a();
            }
            // Mode 5 splits the 124 secondary codewords at index 20 into 68 data and 56 check
            // codewords and corrects them in two passes, with last argument 1 and then 2, which
            // gives 78 data codewords in all.
            decoder.correctErrors(codewords, 20, 68, 56, 1);
            decoder.correctErrors(codewords, 20, 68, 56, 2);
            datawords = new byte[78];
        } else {
            // Modes 2 to 4 split the same 124 codewords into 84 data and 40 check codewords, which
            // gives 10 + 84 = 94 data codewords.
            decoder.correctErrors(codewords, 20, 84, 40, 1);
            decoder.correctErrors(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
        }
        // Data codewords are the 10 primary data codewords followed by the secondary data; the
        // primary check codewords at indexes 10 to 19 are left out.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        StringBuilder text = new StringBuilder(144);
        if (mode != 2 && mode != 3) {
            if (mode != 4) {
                if (mode == 5) {
                    // Mode 5 text starts after the mode codeword at index 1 and covers the
                    // remaining 77 data codewords.
                    text.append(MaxiCodeTables.getMessage(1, datawords, 77));
                }
            } else {
                // Mode 4 text likewise starts at index 1 and covers 93 codewords.
                text.append(MaxiCodeTables.getMessage(1, datawords, 93));
            }
        } else {
            String postcode;
            if (mode == 2) {
                int postcodeNumber = MaxiCodeTables.getInt(datawords,
                        new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                        18, 7, 8, 9, 10, 11, 12, 1, 2});
                // Zero-pads to the decoded length, e.g. length 5 and 1234 give "01234"; a length
                // above 10 is a format error.
                int postcodeLength = MaxiCodeTables.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32});
                if (postcodeLength > 10) {
                    throw FormatException.a();
                }
                postcode = new DecimalFormat("0000000000".substring(0, postcodeLength))
                        .format(postcodeNumber);
            } else {
                // Mode 3 builds a six-character postcode, each character picked from SETS[0] by a
                // value read from the listed bit positions.
                String[] sets = MaxiCodeTables.SETS;
                postcode = String.valueOf(new char[]{sets[0].charAt(MaxiCodeTables.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})),
                        sets[0].charAt(MaxiCodeTables.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26})),
                        sets[0].charAt(MaxiCodeTables.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20})),
                        sets[0].charAt(MaxiCodeTables.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14})),
                        sets[0].charAt(MaxiCodeTables.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8})),
                        sets[0].charAt(MaxiCodeTables.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
            }
            // Country and service are zero-padded to three digits; for example, 56 becomes "056".
            NumberFormat threeDigits = new DecimalFormat("000");
            String country = threeDigits.format(MaxiCodeTables.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String service = threeDigits.format(MaxiCodeTables.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            // For modes 2 and 3, the primary codewords hold the postcode, country and service, so
            // the text comes only from the secondary message at index 10, 84 codewords long.
            text.append(MaxiCodeTables.getMessage(10, datawords, 84));
            // The header checked here is 7 characters long. Inserting at index 9 places the
            // postcode, country and service after the header and the two characters that follow
            // it; without the header, they go at the very start.
            if (text.toString().startsWith("[)>\u001e01\u001d")) {
                text.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            } else {
                text.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
            }
        }

        String message = text.toString();
        // The mode is reported as the error-correction level, for example "4".
        String ecLevel = String.valueOf(mode);
        // The raw bytes of the Result are the data codewords only (94 or 78 of them), not all 144
        // codewords.
        Result result = new Result(message, datawords, MaxiCodeReader.EMPTY_ARRAY, BarcodeFormat.MAXICODE);
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
	public final void reset() {
        // Nothing to do
    }
}
