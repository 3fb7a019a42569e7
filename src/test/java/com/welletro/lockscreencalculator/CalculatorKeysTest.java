/*
 * Drives MainActivity's calculator keys under Robolectric and checks what the display, the guide
 * line and the operator sign show afterwards. Each test gets a freshly set-up activity from
 * start(), clicks keys by view id through press() and reads TextViews through shown(). Keys are
 * clicked strictly in the given order, so each expected string is the outcome of the whole
 * sequence, including results carried from earlier keys into later ones.
 */
package com.welletro.lockscreencalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorKeysTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the views exist and
        // their click listeners are attached before any press.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks each id in argument order; order matters because each key acts on the state the
     * earlier keys left.
     */
    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void numberIsGroupedAndTakesSixteenDigitsAtMost() {
        press(R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5);
        assertEquals("12,345", shown(R.id.text));

        // 12345 plus 3+3+3+2 zeros makes sixteen digits, 1234500000000000, which is the limit, so
        // the 1 after it is refused with the warning and the display stays as it was.
        press(R.id.num000, R.id.num000, R.id.num000, R.id.num00);
        assertEquals("1,234,500,000,000,000", shown(R.id.text));
        press(R.id.num1);
        assertEquals("Waring! Don't more Number. Max Number 16.", shown(R.id.guideText));
        assertEquals("1,234,500,000,000,000", shown(R.id.text));
    }

    @Test
    public void dotNeedsADigitAndComesOnceAndZeroHasNoLeadingZeros() {
        press(R.id.dot);
        assertEquals("GUIDE : At least enter one number.", shown(R.id.guideText));

        // A zero followed by 000 still shows a single 0, so leading zeros do not pile up.
        press(R.id.num0, R.id.num000);
        assertEquals("0", shown(R.id.text));

        // The second dot is refused with the guide message, leaving 0.5.
        press(R.id.dot, R.id.num5, R.id.dot);
        assertEquals("GUIDE : Dot enter only one.", shown(R.id.guideText));
        assertEquals("0.5", shown(R.id.text));
    }

    @Test
    public void operationsChainAndShowTheirSign() {
        // 12.5 × 4 gives 50, shown without decimals.
        press(R.id.num1, R.id.num2, R.id.dot, R.id.num5, R.id.mult);
        assertEquals("×", shown(R.id.stateTextView));
        press(R.id.num4, R.id.result);
        assertEquals("50", shown(R.id.text));

        // Operators chain left to right, 1+2+3-1 = 5, and after = the sign line shows "="; the
        // next sequence 5-5-3 gives -3.
        press(R.id.num1, R.id.plus, R.id.num2, R.id.plus, R.id.num3, R.id.mius, R.id.num1, R.id.result);
        assertEquals("5", shown(R.id.text));
        assertEquals("=", shown(R.id.stateTextView));

        press(R.id.num5, R.id.mius, R.id.num5, R.id.mius, R.id.num3, R.id.result);
        assertEquals("-3", shown(R.id.text));
    }

    @Test
    public void percentMakesTheNextOperandAHundredth() {
        // The percent key turns the 10 into 0.1, so 200 × 0.1 = 20.
        press(R.id.num2, R.id.num00, R.id.mult, R.id.num1, R.id.num0, R.id.buttonPercent, R.id.result);
        assertEquals("20", shown(R.id.text));
    }

    @Test
    public void whatPercentGivesTheDiscountRate() {
        // With 1000 and 100 the result is 90, which matches (1000 − 100) / 1000 × 100, a rate in
        // percent, as the guide line's unit says.
        press(R.id.num1, R.id.num000, R.id.whatPercent, R.id.num1, R.id.num00, R.id.result);
        assertEquals("90", shown(R.id.text));
        assertEquals("GUIDE : Unit %", shown(R.id.guideText));
    }

    @Test
    public void discountButtonsGiveTheDiscountedPrice() {
        // On an empty display a discount key leaves the display empty and only puts up a guide
        // message.
        press(R.id.thirtyPercent);
        assertEquals("", shown(R.id.text));
        assertNotEquals("", shown(R.id.guideText));

        // 10000 × 0.7 = 7000 for thirty percent off, and 10000 × 0.4 = 4000 for sixty.
        press(R.id.num1, R.id.num0, R.id.num000, R.id.thirtyPercent);
        assertEquals("7,000", shown(R.id.text));
        press(R.id.num1, R.id.num0, R.id.num000, R.id.sixtyPercent);
        assertEquals("4,000", shown(R.id.text));

        // The discount applies to a finished result too: 100 + 100 = 200, then 200 × 0.7 = 140.
        press(R.id.num1, R.id.num00, R.id.plus, R.id.num1, R.id.num00, R.id.result, R.id.thirtyPercent);
        assertEquals("140", shown(R.id.text));
    }

    @Test
    public void changeSymbolTurnsTheSignAndNeedsANumber() {
        // Both presses on an empty display only set the guide message.
        press(R.id.changeSymbol, R.id.changeSymbol);
        assertEquals("GUIDE : Enter first number.", shown(R.id.guideText));

        press(R.id.num1, R.id.num0, R.id.changeSymbol);
        assertEquals("-10", shown(R.id.text));
        press(R.id.changeSymbol);
        assertEquals("10", shown(R.id.text));
    }

    @Test
    public void delKeyDeletesTheLastDigitOfPositiveNegativeAndExponentNumbers() {
        // 12345 loses its last digit to become 1234, and the shortened number is the one the next
        // operation uses: 1234 + 1 = 1235.
        press(R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.delKey);
        assertEquals("1,234", shown(R.id.text));
        press(R.id.plus, R.id.num1, R.id.result);
        assertEquals("1,235", shown(R.id.text));

        // The second operand 12 becomes 1, so 0 + 1 = 1.
        press(R.id.clearText, R.id.num0, R.id.plus, R.id.num1, R.id.num2, R.id.delKey, R.id.result);
        assertEquals("1", shown(R.id.text));

        // The minus sign survives deletion: -12 becomes -1.
        press(R.id.clearText, R.id.num1, R.id.num2, R.id.changeSymbol, R.id.delKey);
        assertEquals("-1", shown(R.id.text));

        // 100000000 halved is 50,000,000, and deleting from a result drops its last digit, giving
        // 5,000,000.
        press(R.id.clearText, R.id.num1, R.id.num00, R.id.num000, R.id.num000, R.id.fiftyPercent);
        assertEquals("50,000,000", shown(R.id.text));
        press(R.id.delKey);
        assertEquals("5,000,000", shown(R.id.text));

        // 24680000 × 0.5 = 12340000, and one deletion leaves 1,234,000.
        press(R.id.clearText, R.id.num2, R.id.num4, R.id.num6, R.id.num8, R.id.num000, R.id.num0, R.id.fiftyPercent, R.id.delKey);
        assertEquals("1,234,000", shown(R.id.text));
    }

    @Test
    public void clearEmptiesDisplayGuideAndOperator() {
        press(R.id.num1, R.id.num2, R.id.plus, R.id.num3, R.id.clearText);
        assertEquals("", shown(R.id.text));
        assertEquals("", shown(R.id.guideText));
        assertEquals("", shown(R.id.stateTextView));

        // After clear the calculator works anew: 4 + 1 = 5.
        press(R.id.num4, R.id.plus, R.id.num1, R.id.result);
        assertEquals("5", shown(R.id.text));

        // An operator pressed on an empty display has no first number to act on, so + 4 = gives
        // just 4.
        press(R.id.clearText, R.id.plus, R.id.num4, R.id.result);
        assertEquals("4", shown(R.id.text));
    }

    @Test
    public void radioGroupSetsTheDecimalPlaces() {
        // Before any radio button is checked, 10 ÷ 3 shows four decimal places, 3.3333.
        press(R.id.num1, R.id.num0, R.id.divi);
        assertEquals("÷", shown(R.id.stateTextView));
        press(R.id.num3, R.id.result);
        assertEquals("3.3333", shown(R.id.text));

        RadioGroup radioGroup = activity.findViewById(R.id.radioGroup);
        // Checking a radio button sets the places for the next result: two places give 3.33, zero
        // places give 3.
        radioGroup.check(R.id.twoPointRadio);
        press(R.id.num1, R.id.num0, R.id.divi, R.id.num3, R.id.result);
        assertEquals("3.33", shown(R.id.text));

        radioGroup.check(R.id.zeroRadio);
        press(R.id.num1, R.id.num0, R.id.divi, R.id.num3, R.id.result);
        assertEquals("3", shown(R.id.text));
    }
}
