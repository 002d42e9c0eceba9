/*
 * Checks the lb/kg and inch/cm conversions of UnitConverter, with results rounded as the screens
 * show them.
 */
package com.teltario.sixpack.workout.slim;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitConverterTest {

    @Test
    public void poundIs0_4536KgBothWaysAndInchIs2_54CmToFourDigits() {
        // 70 / 0.4536 ≈ 154.32, 175 / 2.54 ≈ 68.90 and 69 × 2.54 = 175.26, each compared exactly
        // after rounding.
        assertEquals(154.3f, UnitConverter.kgToLb(70f), 0f);
        assertEquals(45.36f, UnitConverter.lbToKg(100f), 0f);
        assertEquals(68.9f, UnitConverter.cmToInches(175f), 0f);
        assertEquals(175.3f, UnitConverter.inchesToCm(69f), 0f);
    }
}
