/*
 * Checks ExpressionEvaluator.evaluate on strings that use the calculator's own symbols, comparing
 * the returned text. Each expression gets a new evaluator, but degreeMode is static, so it is
 * reset after each test.
 */
package com.belletor.supercalculator;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import app.util.ExpressionEvaluator;

public class ExpressionEvaluatorTest {

    private static void check(String expected, String... expressions) {
        for (String expression : expressions) {
            // The expression is the assertion message, so a failure names the input that broke.
            assertEquals(expression, expected, new ExpressionEvaluator().evaluate(expression));
        }
    }

    @After
    public void backToDegrees() {
        ExpressionEvaluator.degreeMode = true;
    }

    @Test
    public void precedenceBracketsAndNumbers() {
        check("14", "2+3×4", "2×(3+4)", "(1+1)7", "5--9", "1.4E1");
        // Powers group from the right, so 2^3^2 = 2^9 = 512, and they bind tighter than unary
        // minus, so -2^2 is -(2^2).
        check("512", "2^3^2");
        check("-4", "-2^2");
        check("2.5", "10÷4", ".5×5");
        check("0.3", "0.1+0.2");
        check("6.28318530718", "2π");
        // Large results print in exponent form, while rounding makes 0.1+0.2 print 0.3.
        check("1.0E15", "10^15");
        check("-1.5E-10", "-1.5E-10");
    }

    @Test
    public void functionsInDegreesAndRadians() {
        check("0.5", "sin(30)", "cos(60)", "√0.25");
        check("1", "tan(45)", "ln(e)", "lg(10)", "2sin(30)");
        check("0", "sin(180)");
        check("90", "arcsin(1)", "arccos(0)", "arctan(1)×2");
        check("7.38905609893", "e^2");
        check("1000", "10^3", "√1000^2");
        ExpressionEvaluator.degreeMode = false;
        check("1", "sin(π÷2)", "tan(π÷4)");
        check("3.14159265359", "arccos(-1)");
    }

    @Test
    public void factorialPercentAndReciprocal() {
        check("120", "5!", "(2+3)!");
        check("1", "0!");
        check("0.5", "50%", "2^(-1)");
        check("0.25", "4^(-1)", "5%×5");
    }

    @Test
    public void whatCannotBeEvaluatedIsAnError() {
        // sin30 fails because a function needs a bracket; 171! fails because it is larger than any
        // double.
        check("Error!", "1÷0", "(2+3", "2+3)", "2.5!", "(-1)!", "2+", "×2", "", ".", "√(-1)", "ln(0)",
                "tan(90)", "arcsin(2)", "171!", "sin30");
    }
}
