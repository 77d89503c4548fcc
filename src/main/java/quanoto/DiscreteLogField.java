/*
 * Fills exp with successive powers of 3 mod 929, then inverts it into log. This turns
 * multiplication and inversion into index arithmetic, while addition is plain modular addition.
 * zero and one are wrappers holding single coefficients 0 and 1.
 */
package quanoto;

/**
 * Arithmetic in GF(929), backed by exponent and logarithm tables for the generator 3.
 */
public final class DiscreteLogField {
    public static final DiscreteLogField INSTANCE = new DiscreteLogField();
    public final int[] exp = new int[929];
    public final int[] log = new int[929];
    public final app.gateway.ResultWrapper zero;
    public final app.gateway.ResultWrapper one;

    public DiscreteLogField() {
        int i = 0;
        int n = 1;
        // exp[i] = 3^i mod 929, e.g. exp[0]=1, exp[1]=3, exp[2]=9; n stays below 929, so n*3
        // cannot overflow.
        while (i < 929) {
            exp[i] = n;
            n = n * 3 % 929;
            ++i;
        }
        // Stops at 927 because exp[928] = 3^928 = 1 would overwrite log[1] with 928; log[0] is
        // never set meaningfully, and zero is guarded below.
        for (i = 0; i < 928; ++i) {
            log[exp[i]] = i;
        }
        final int[] data = { 0 };
        zero = new app.gateway.ResultWrapper(this, data);
        one = new app.gateway.ResultWrapper(this, new int[] { 1 });
    }

    public final int add(final int n, final int n2) {
        // Inputs must lie in 0..928; the sum is at most 1856, so one % gives the field element.
        return (n + n2) % 929;
    }

    public final int inverse(final int n) {
        if (n == 0) {
            throw new ArithmeticException();
        }
        // Uses 3^(928 - log n) * 3^(log n) = 3^928 = 1, e.g. inverse(3): log[3]=1, exp[927].
        return exp[928 - log[n]];
    }

    public final int multiply(final int n, final int n2) {
        if (n != 0 && n2 != 0) {
            final int[] log = this.log;
            // Exponents add mod 928, e.g. multiply(3, 9): log 1 + 2 = 3, exp[3] = 27.
            return exp[(log[n] + log[n2]) % 928];
        }
        return 0;
    }
}
