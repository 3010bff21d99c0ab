/*
 * Prime field arithmetic through lookup tables: the constructor fills power and logarithm tables
 * for the generator, and multiply adds logarithms instead of multiplying values. The generator
 * must be a primitive root of the modulus, or some nonzero values get no logarithm.
 */
package barcode;

import app.ui.binding.FooterBinding;

/**
 * Arithmetic in the prime field GF(modulus) that the PDF417 error-correction polynomials of
 * {@link FooterBinding} (kind 13) are built over, with exponent and logarithm tables for the
 * given generator. zxing's own ModulusGF is not public, so the polynomials use this one.
 */
public final class ModulusField {
    public final int modulus;
    public final int[] expTable;
    public final int[] logTable;
    /** The zero polynomial over this field. */
    public final FooterBinding zero;

    public ModulusField(int modulus, int generator) {
        this.modulus = modulus;
        this.expTable = new int[modulus];
        this.logTable = new int[modulus];
        int x = 1;
        // With modulus 7 and generator 3 the table becomes 1, 3, 2, 6, 4, 5, 1.
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        // Stops one short, so the repeated 1 at the end cannot overwrite log 1 = 0.
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new FooterBinding(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents repeat every modulus - 1 steps: with modulus 7, 3 times 5 gives logs 1 + 5 =
        // 6, which wraps to 0 and yields 1.
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }
}
