/*
 * Recursive-descent evaluator that computes while it parses, one method per precedence level from
 * loosest to tightest: expression for + and -, term for ×, ÷ and implied multiplication, unary for
 * signs, power for ^, postfix for ! and %, and primary for brackets, √, constants, functions and
 * numbers. The instance holds the text and a cursor pos that every level advances through eat and
 * expect, so one instance must not evaluate two texts at once; evaluate resets both first.
 * degreeMode is static and shared by every instance. Syntax and domain errors are thrown as
 * ArithmeticException or NumberFormatException and turned into the error text by evaluate.
 */
package app.util;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Evaluates the expressions the calculator keys build: numbers (also "1.5E-10" as results are
 * written), + - × ÷, brackets, ^, √, postfix ! and %, π, e and the functions sin cos tan arcsin
 * arccos arctan ln lg. A factor written right after another one multiplies it ("2π", "3(1+2)").
 * The result is plain text rounded to 12 significant digits, or "Error!".
 */
public class ExpressionEvaluator {

    /** Angles of sin, cos, tan and results of arcsin, arccos, arctan are in degrees when true. */
    public static boolean degreeMode = true;

    private static final String ERROR = "Error!";
    /**
     * Each name includes its opening bracket, so a match consumes it and the argument runs up to
     * the closing one.
     */
    private static final String[] FUNCTIONS = {"arcsin(", "arccos(", "arctan(", "sin(", "cos(", "tan(", "ln(", "lg("};

    private String text;
    private int pos;

    public String evaluate(String expression) {
        text = expression;
        pos = 0;
        try {
            double value = expression();
            // Leftover input means parsing stopped early, e.g. "2)" parses 2 and leaves ")".
            if (pos != text.length()) {
                return ERROR;
            }
            return format(value);
        } catch (ArithmeticException | NumberFormatException e) {
            return ERROR;
        }
    }

    private double expression() {
        double value = term();
        while (pos < text.length()) {
            // The loop applies operators left to right, so 8-3-2 = 3.
            if (eat('+')) {
                value += term();
            } else if (eat('-')) {
                value -= term();
            } else {
                break;
            }
        }
        return value;
    }

    private double term() {
        double value = unary();
        while (pos < text.length()) {
            if (eat('\u00D7')) {
                value *= unary();
            } else if (eat('\u00F7')) {
                double divisor = unary();
                // An exact zero divisor is an error rather than Infinity.
                if (divisor == 0) {
                    throw new ArithmeticException("division by zero");
                }
                value /= divisor;
            } else if (startsFactor()) {
                value *= unary();
            } else {
                break;
            }
        }
        return value;
    }

    private double unary() {
        if (eat('-')) {
            // Signs nest, so --2 = 2, and a sign covers the whole power below it.
            return -unary();
        }
        if (eat('+')) {
            return unary();
        }
        return power();
    }

    /** ^ binds tighter than a leading sign and groups to the right: 2^3^2 = 2^9, -2^2 = -4. */
    private double power() {
        double base = postfix();
        if (eat('^')) {
            // The exponent is read through unary, which reaches power again, so 2^-1 = 0.5 and
            // 2^3^2 = 2^9.
            return Math.pow(base, unary());
        }
        return base;
    }

    private double postfix() {
        double value = primary();
        while (pos < text.length()) {
            if (eat('!')) {
                // ! and % apply in turn left to right: 5!% = 120 / 100 = 1.2.
                value = factorial(value);
            } else if (eat('%')) {
                value /= 100;
            } else {
                break;
            }
        }
        return value;
    }

    private double primary() {
        if (eat('(')) {
            double value = expression();
            expect(')');
            return value;
        }
        if (eat('\u221A')) {           // √
            // The operand is a whole unary, so √4^2 = √16 = 4 and √-4 gives NaN, which format
            // reports as the error text.
            return Math.sqrt(unary());
        }
        if (eat('\u03C0')) {           // π
            return Math.PI;
        }
        // Checked before number(), so a lowercase e is always Euler's number: "1e5" reads as 1 × e
        // × 5, and only capital E starts an exponent.
        if (eat('e')) {
            return Math.E;
        }
        for (String function : FUNCTIONS) {
            // Matched at pos; the argument is a full expression, so sin(30+60) works.
            if (text.startsWith(function, pos)) {
                pos += function.length();
                double argument = expression();
                expect(')');
                return function(function, argument);
            }
        }
        return number();
    }

    private double function(String name, double x) {
        // Only sin, cos and tan use angle; the other functions take x unchanged.
        double angle = degreeMode ? Math.toRadians(x) : x;
        switch (name) {
            case "sin(":
                return trig(Math.sin(angle));
            case "cos(":
                return trig(Math.cos(angle));
            case "tan(":
                // Built from the cleaned sin and cos: at 90° cos gives about 6.1e-17, which trig
                // turns into 0, so the quotient is Infinity and format reports it.
                return trig(Math.sin(angle)) / trig(Math.cos(angle));
            case "arcsin(":
                return toAngle(Math.asin(x));
            case "arccos(":
                return toAngle(Math.acos(x));
            case "arctan(":
                return toAngle(Math.atan(x));
            case "ln(":
                return Math.log(x);
            default:
                // lg is base 10; ln and lg of 0 give -Infinity and of a negative number NaN, both
                // shown as the error text.
                return Math.log10(x);
        }
    }

    /** Drops the rounding noise of sin and cos at whole multiples of 90° (sin 180° = 0, tan 90° fails). */
    private static double trig(double value) {
        return Math.abs(value) < 1e-15 ? 0 : value;
    }

    private static double toAngle(double radians) {
        return degreeMode ? Math.toDegrees(radians) : radians;
    }

    private static double factorial(double n) {
        // Only whole numbers from 0 up, so 2.5! and (-1)! are errors.
        if (n < 0 || n != Math.floor(n)) {
            throw new ArithmeticException("factorial of " + n);
        }
        double result = 1;
        // 0! and 1! skip the loop and give 1; the loop stops once the product overflows (from
        // 171!), so a huge n ends early with Infinity, which format reports.
        for (int i = 2; i <= n && !Double.isInfinite(result); i++) {
            result *= i;
        }
        return result;
    }

    private double number() {
        int start = pos;
        // Digits and dots are gathered freely, so "1.2.3" reaches parseDouble, which throws
        // NumberFormatException.
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        // E counts only after some digits; its sign and digits are optional here, so "2E" reaches
        // parseDouble and fails there.
        if (pos > start && pos < text.length() && text.charAt(pos) == 'E') {
            pos++;
            if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+')) {
                pos++;
            }
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
        }
        if (pos == start) {
            throw new NumberFormatException("number expected at " + pos);
        }
        return Double.parseDouble(text.substring(start, pos));
    }

    /** True when the next character starts a factor that multiplies the one before it. */
    private boolean startsFactor() {
        // Called only while pos is inside the text; a, s, c, t, l are the first letters of the
        // function names, and a word that is not a known function then fails in number().
        char c = text.charAt(pos);
        return Character.isDigit(c) || c == '.' || c == '(' || c == '\u221A' || c == '\u03C0' || c == 'e'
                || c == 'a' || c == 's' || c == 'c' || c == 't' || c == 'l';
    }

    private boolean eat(char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!eat(c)) {
            throw new ArithmeticException("'" + c + "' expected at " + pos);
        }
    }

    /** 12 significant digits; E notation from 10^12 (beyond what is read aloud) and below 10^-9. */
    private static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return ERROR;
        }
        // new BigDecimal(double) keeps the exact binary value; rounding to 12 digits hides tails
        // such as 0.1+0.2 = 0.30000000000000004 -> 0.3.
        BigDecimal decimal = new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros();
        if (decimal.signum() == 0) {
            return "0";
        }
        // The power of ten of the leading digit: 12345 (precision 5, scale 0) -> 4, 0.00123
        // (precision 3, scale 5) -> -3.
        int exponent = decimal.precision() - decimal.scale() - 1;
        if (exponent >= 12 || exponent < -9) {
            // The mantissa keeps a decimal point ("1.0E15"), as the readout splits the text there.
            BigDecimal mantissa = decimal.movePointLeft(exponent);
            if (mantissa.scale() <= 0) {
                mantissa = mantissa.setScale(1);
            }
            // E.g. 0.00000000015 gives "1.5E-10".
            return mantissa.toPlainString() + "E" + exponent;
        }
        // Within the range, plain notation, e.g. 123456789012 or 0.000000001.
        return decimal.toPlainString();
    }
}
