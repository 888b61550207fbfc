package unit;

/**
 * Converts values between the units of one category. Units are named by their full labels, the
 * "name(symbol)" strings of the category's unit array.
 */
public interface Converter {

    /** The label of the unit every conversion of this category passes through. */
    String getBaseUnit();

    /** convertValue in convertFrom expressed in convertTo. */
    double convert(String convertFrom, String convertTo, double convertValue);
}
