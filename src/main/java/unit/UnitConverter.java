/*
 * Converts a number from one unit name to another within one of fourteen measurement groups,
 * chosen by the integer category given at construction: 0 to 12 each pick a group, and any other
 * value picks the group whose base unit is R.string.weightunitkg. Unit names are localized
 * strings, so each pair test uses the stored Context, either by String.equals on
 * getResources().getString results or by passing the Context and a resource id to
 * UnitNameMatcher.matches. Each group helper is a chain of if-blocks keyed on (from, to) pairs,
 * and every listed pair has that group's getBaseUnit name on one side, so getBaseUnit names the
 * pivot unit. A helper that finds no listed pair returns the input when both names are equal and 0
 * otherwise. getBmiLevel stands apart: it maps a BMI number to a band index without using category
 * or context.
 */
package unit;

import android.content.Context;

import com.qb.ad.sdk.R;

/**
 * getBaseUnit and convert are the two Converter overrides and both branch on category; getBmiLevel
 * is an extra public method that reads neither field, so it gives the same answer on any instance.
 */
public class UnitConverter implements Converter {

    /**
     * Public and not final, so outside code can replace it after construction; every resource
     * lookup reads the field at call time, so a different Context changes which localized names
     * the helpers recognize. With a null value, getBaseUnit and the equals-based helpers throw
     * NullPointerException on their first getResources call.
     */
    public Context context;
    /**
     * Fixed at construction and read by getBaseUnit and convert to pick a group; no range check is
     * made, so any int is stored as given and out-of-range values simply fall to the default
     * branches.
     */
    public final int category;

    /**
     * Every branch, default included, performs the same assignment, so the object ends up holding
     * the caller's context and category whatever the value. The case labels here run 1 to 15,
     * while getBaseUnit and convert use 0 to 12 plus default; 0 lands in default here and still
     * selects the R.string.angleunitcircle group there.
     */
    public UnitConverter(Context context, int category) {
        this.category = category;
        switch (category){
            case 1 :
                this.context = context;
                break;
            case 2 :
                this.context = context;
                break;
            case 3 :
                this.context = context;
                break;
            case 4 :
                this.context = context;
                break;
            case 5 :
                this.context = context;
                break;
            case 6 :
                this.context = context;
                break;
            case 7 :
                this.context = context;
                break;
            case 8 :
                this.context = context;
                break;
            case 9 :
                this.context = context;
                break;
            case 10 :
                this.context = context;
                break;
            case 11 :
                this.context = context;
                break;
            case 12 :
                this.context = context;
                break;
            case 13 :
                this.context = context;
                break;
            case 14 :
                this.context = context;
                break;
            case 15 :
                this.context = context;
                break;
            default:
                this.context = context;
                break;

        }
    }

    /**
     * Returns the localized name of the pivot unit for the chosen group; the matching helper lists
     * conversions to and from this name and no others. For example category 6 yields the
     * R.string.lengthunitm string, and convertLength pairs each other length key with that one. A
     * caller needing a pair of two non-base names can convert into this unit first and then out of
     * it.
     */
    @Override
    public String getBaseUnit() {
        // The string is fetched on each call rather than cached, so it follows the Context's
        // current resources; this numbering must stay in step with the switch in convert, or a
        // caller would be given a pivot name the chosen helper does not list.
        switch (category){
            case 0 :
                return context.getResources().getString(R.string.angleunitcircle);
            case 1 :
                return context.getResources().getString(R.string.areaunitsqm);
            case 2 :
                return context.getResources().getString(R.string.densityunit_kilogram_cubic_meter);
            case 3 :
                return context.getResources().getString(R.string.electricunit_ampere);
            case 4 :
                return context.getResources().getString(R.string.energyunitjoule);
            case 5 :
                return context.getResources().getString(R.string.fuelconsumptionunit_litersper100km);
            case 6 :
                return context.getResources().getString(R.string.lengthunitm);
            case 7 :
                return context.getResources().getString(R.string.powerunitwatts);
            case 8 :
                return context.getResources().getString(R.string.pressureunit_pascal);
            case 9 :
                return context.getResources().getString(R.string.speedunitmeterpers);
            case 10 :
                return context.getResources().getString(R.string.temperatureunitc);
            case 11 :
                return context.getResources().getString(R.string.timeunitsecond);
            case 12 :
                return context.getResources().getString(R.string.volumeunitcubicm);
            // Reached by 13, by larger values and by negatives; convert sends the same values to
            // convertWeight, whose pairs all have R.string.weightunitkg on one side, so the two
            // methods agree on the pivot.
            default:
                return context.getResources().getString(R.string.weightunitkg);
        }
    }

    /**
     * The result depends on convertFrom and convertTo being the localized strings for this group's
     * resource keys; names from another group, another locale or with different spelling fall
     * through to 0. A returned 0 can therefore mean either a genuine zero result or an unmatched
     * pair, and the value alone does not tell them apart.
     */
    @Override
    public double convert(String convertFrom, String convertTo, double convertValue) {
        // Uses the same category numbering as getBaseUnit. Anything outside 0 to 12 is treated as
        // weight.
        switch (category){
            // Categories 0, 1, 2, 3, 4 and 10 go to helpers that compare with String.equals
            // against freshly fetched resource strings; 5 to 9, 11, 12 and the default go to
            // helpers that hand each check to UnitNameMatcher.matches. In the equals-based helpers
            // a null convertFrom throws NullPointerException at the first test, while a null
            // convertTo makes every equals false and the helper returns 0.
            case 0 :
                return convertAngle(convertFrom, convertTo, convertValue);
            case 1 :
                return convertArea(convertFrom, convertTo, convertValue);
            case 2 :
                return convertDensity(convertFrom, convertTo, convertValue);
            case 3 :
                return convertElectric(convertFrom, convertTo, convertValue);
            case 4 :
                return convertEnergy(convertFrom, convertTo, convertValue);
            // convertFuelConsumption is the only helper with reciprocal formulas, a constant
            // divided by the input, so for those pairs the output shrinks as the input grows.
            case 5 :
                return convertFuelConsumption(convertFrom, convertTo, convertValue);
            case 6 :
                return convertLength(convertFrom, convertTo, convertValue);
            case 7 :
                return convertPower(convertFrom, convertTo, convertValue);
            case 8 :
                return convertPressure(convertFrom, convertTo, convertValue);
            case 9 :
                return convertSpeed(convertFrom, convertTo, convertValue);
            // convertTemperature is the only helper whose formulas add or subtract offsets, so
            // doubling the input does not double the output and 0 maps to a nonzero value for
            // several pairs.
            case 10 :
                return convertTemperature(convertFrom, convertTo, convertValue);
            case 11 :
                return convertTime(convertFrom, convertTo, convertValue);
            case 12 :
                return convertVolume(convertFrom, convertTo, convertValue);
            default:
                return convertWeight(convertFrom, convertTo, convertValue);
        }
    }

    /**
     * Each constant below says how many of that unit make one R.string.angleunitcircle; leaving
     * the circle multiplies by the count and coming back divides by it. For example 0.5 circle
     * times 360 gives 180 of R.string.angleunitdegree, and 180 divided by 360 returns 0.5. The
     * constants are rebuilt on every call as locals.
     */
    private double convertAngle(String convertFrom, String convertTo, double convertValue) {

        // Kept at 1 so the /angleCircle and *angleCircle terms below leave values unchanged; each
        // formula then reads as a ratio of counts per circle.
        double angleCircle = 1;
        double angleRightAngle = 4;
        double angleDegree = 360;
        // 6 * 3600 is 21,600, the same as 360 * 60, so 0.25 circle gives 5,400 of
        // R.string.angleunitminute.
        double angleMinute = 6 * 3600;
        // 6 * 3600 * 60 is 1,296,000, which fits in int before the assignment widens it to double;
        // it is 21,600 * 60.
        double angleSecond = 6 * 3600 * 60;
        // About 6.2832 per circle; angleMrad is 1000 times this, about 6283.19, so 0.5 circle
        // gives about 3141.59 of R.string.angleunitmrad.
        double angleRad = 2 * Math.PI;
        double angleMrad = 2000 * Math.PI;

        // Each test fetches its strings again through getResources; because of &&, the convertTo
        // string is looked up only after convertFrom matched. No two blocks test the same pair, so
        // the order of the blocks does not change any result.
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitcircle))
                && convertTo.equals(context.getResources().getString(R.string.angleunitrightangle))){
            // Multiplies by 4 and divides by 1: 1 circle gives 4 of R.string.angleunitrightangle,
            // and 0.75 gives 3.
            return (convertValue * angleRightAngle/angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitrightangle))
                && convertTo.equals(context.getResources().getString(R.string.angleunitcircle))){
            // Divides first, then multiplies by 1: 3 right angles give 0.75 circle, the inverse of
            // the block above.
            return (convertValue / angleRightAngle * angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitcircle))
                && convertTo.equals(context.getResources().getString(R.string.angleunitdegree))){
            return (convertValue * angleDegree/angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitdegree))
                && convertTo.equals(context.getResources().getString(R.string.angleunitcircle))){
            // 90 / 360 * 1 gives 0.25 circle.
            return (convertValue / angleDegree * angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitcircle))
                && convertTo.equals(context.getResources().getString(R.string.angleunitminute))){
            return (convertValue * angleMinute/angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitminute))
                && convertTo.equals(context.getResources().getString(R.string.angleunitcircle))){
            // 5,400 / 21,600 gives 0.25 circle.
            return (convertValue / angleMinute * angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitcircle))
                && convertTo.equals(context.getResources().getString(R.string.angleunitsecond))){
            return (convertValue * angleSecond/angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitsecond))
                && convertTo.equals(context.getResources().getString(R.string.angleunitcircle))){
            // 324,000 / 1,296,000 gives 0.25 circle.
            return (convertValue / angleSecond * angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitcircle))
                && convertTo.equals(context.getResources().getString(R.string.angleunitrad))){
            // 0.5 circle times 2π gives π, about 3.14159.
            return (convertValue * angleRad/angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitrad))
                && convertTo.equals(context.getResources().getString(R.string.angleunitcircle))){
            // π divided by 2π returns 0.5, up to floating-point rounding.
            return (convertValue / angleRad * angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitcircle))
                && convertTo.equals(context.getResources().getString(R.string.angleunitmrad))){
            return (convertValue * angleMrad/angleCircle);
        }
        if(convertFrom.equals(context.getResources().getString(R.string.angleunitmrad))
                && convertTo.equals(context.getResources().getString(R.string.angleunitcircle))){
            return (convertValue / angleMrad * angleCircle);
        }
        // Reached only when no listed pair matched; placed last, so circle to circle, degree to
        // degree and any other same-name request return the input unchanged.
        if(convertFrom.equals(convertTo)){
            return convertValue;
        }
        // Pairs without the circle on either side, such as degree to rad, end here with 0; that
        // value can be had in two calls through the circle, e.g. 180 degree gives 0.5 circle,
        // which gives π rad.
        return 0;
    }

    /**
     * Every pair has R.string.areaunitsqm on one side. For most keys the constant is the number of
     * base units in one of that unit, multiplied on the way into the base; for sqcm, sqmm and
     * sqyard it is the number of that unit per base unit, multiplied on the way out. The opposite
     * block divides by the same amount.
     */
    private double convertArea(String convertFrom, String convertTo, double convertValue) {

        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqmiles)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 2 of R.string.areaunitsqmiles give 5,179,976.2206 base units; the E06 literal is
            // already a double.
            return (convertValue * 2.5899881103E06);
        }
        if ((convertTo.equals(context.getResources().getString(R.string.areaunitsqmiles))) &&
                convertFrom.equals(context.getResources().getString(R.string.areaunitsqm))) {
            return (convertValue / 2.5899881103E06);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqkm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // convertValue is a double, so the product is computed in double from the left and
            // cannot overflow int; 3 gives 3,000,000.
            return (convertValue * 1000 * 1000);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqkm))) {
            // Math.pow returns the double 1,000,000, the same factor the block above multiplies
            // by; 2,500,000 gives 2.5.
            return (convertValue / Math.pow(1000 , 2));
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqcm))) {
            // 100 * 100 is 10,000 per base unit, so 0.5 base units give 5,000 of
            // R.string.areaunitsqcm.
            return (convertValue * 100 * 100);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqcm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            return (convertValue / Math.pow(100 , 2));
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqmm))) {
            // Uses the same 1,000,000 factor as the sqkm pair, but here it multiplies when leaving
            // the base: 0.002 base units give 2,000 of R.string.areaunitsqmm.
            return (convertValue * 1000 * 1000);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqmm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            return (convertValue / Math.pow(1000 , 2));
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqyard))) {
            // 1.1959900463 units per base unit, so 10 base units give 11.959900463, and the block
            // below divides by the same literal to go back.
            return (convertValue * 1.1959900463);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqyard)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            return (convertValue / 1.1959900463);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqha)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 10,000 base units per R.string.areaunitsqha: 2.5 gives 25,000.
            return (convertValue *  10000);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqha))) {
            return (convertValue /  10000);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqdm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // Multiplying by 0.01 moves toward the base, so 250 gives 2.5; the reverse divides by
            // 0.01, which equals multiplying by 100 up to rounding.
            return (convertValue *  0.01);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqdm))) {
            return (convertValue /  0.01);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqft)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 100 of R.string.areaunitsqft give 9.290304 base units.
            return (convertValue *  0.09290304);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqft))) {
            return (convertValue /  0.09290304);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqin)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 1,550 of R.string.areaunitsqin give 0.999998 base units.
            return (convertValue *  0.00064516);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqin))) {
            return (convertValue /  0.00064516);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqmu)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // The same literal serves both directions of this pair, so converting to the base and
            // back returns the input up to floating-point error; 3 gives 2,000.0000001.
            return (convertValue *  666.6666667);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqmu))) {
            return (convertValue /  666.6666667);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqqing)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 0.5 of R.string.areaunitsqqing gives 33,333.33333335 base units.
            return (convertValue *  66666.6666667);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqqing))) {
            return (convertValue /  66666.6666667);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqfen)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 3 of R.string.areaunitsqfen give 200.0000001 base units.
            return (convertValue *  66.6666667);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqfen))) {
            return (convertValue /  66.6666667);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqlitw)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 2 of R.string.areaunitsqlitw give 96,991.7 base units.
            return (convertValue *  48495.85);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqlitw))) {
            return (convertValue /  48495.85);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqshimutw)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 3 of R.string.areaunitsqshimutw give 1,999.998 base units; this key has its own
            // literal, separate from the sqmu pair.
            return (convertValue *  666.666);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqshimutw))) {
            return (convertValue /  666.666);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqripingtw)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 10 of R.string.areaunitsqripingtw give 33.0579 base units.
            return (convertValue *  3.30579);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqripingtw))) {
            return (convertValue /  3.30579);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqrimutw)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 2 of R.string.areaunitsqrimutw give 198.3472 base units.
            return (convertValue *  99.1736);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqrimutw))) {
            return (convertValue /  99.1736);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqjiatw)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqm))) {
            // 1 of R.string.areaunitsqjiatw gives 9,699.17 base units, and the reverse divides
            // 9,699.17 back to 1.
            return (convertValue *  9699.17);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.areaunitsqm)) &&
                convertTo.equals(context.getResources().getString(R.string.areaunitsqjiatw))) {
            return (convertValue /  9699.17);
        }
        // Same-name requests land here once no pair matched, returning the input.
        if(convertFrom.equals(convertTo)){
            return convertValue;
        }
        // Any two non-base keys, such as sqkm and sqft, give 0 from this method.
        return 0;

    }

    /**
     * Pivot is R.string.temperatureunitc; unlike the other helpers these formulas shift as well as
     * scale, so the order of scaling and shifting inside each expression decides the result.
     */
    private double convertTemperature(String convertFrom, String convertTo, double convertValue) {
        if (convertFrom.equals(context.getResources().getString(R.string.temperatureunitc)) &&
                convertTo.equals(context.getResources().getString(R.string.temperatureunitf))) {
            // Multiply, divide, then add: 100 gives 900 / 5 + 32 = 212, and -40 gives -40.
            return ((convertValue * 9) / 5 + 32);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.temperatureunitf)) &&
                convertTo.equals(context.getResources().getString(R.string.temperatureunitc))) {
            // The parentheses make the subtraction happen before scaling: 212 gives 180 * 5 / 9 =
            // 100; without them only 32 would be scaled.
            return ((convertValue - 32) * 5 )/ 9;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.temperatureunitc)) &&
                convertTo.equals(context.getResources().getString(R.string.temperatureunitk))) {
            // A pure offset with no scaling: 0 gives 273.15 and 100 gives 373.15.
            return (convertValue + 273.15);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.temperatureunitk)) &&
                convertTo.equals(context.getResources().getString(R.string.temperatureunitc))) {
            // 273.15 gives 0, and 0 gives -273.15.
            return (convertValue - 273.15 );
        }

        if (convertFrom.equals(context.getResources().getString(R.string.temperatureunitc)) &&
                convertTo.equals(context.getResources().getString(R.string.temperatureunitr))) {
            // Scales by 1.8 and then adds 32 + 459.67, a total shift of 491.67: 0 gives 491.67 and
            // 100 gives 671.67.
            return ((convertValue * 1.8) + 32 + 459.67);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.temperatureunitr)) &&
                convertTo.equals(context.getResources().getString(R.string.temperatureunitc))) {
            // Inverse of the block above: 671.67 minus 491.67 is 180, divided by 1.8 gives 100.
            return ((convertValue - 32 - 459.67) / 1.8);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.temperatureunitc)) &&
                convertTo.equals(context.getResources().getString(R.string.temperatureunitre))) {
            // No offset here, so the zeros of both scales coincide: 100 gives 80.
            return ((0.8 * convertValue));
        }

        if (convertFrom.equals(context.getResources().getString(R.string.temperatureunitre)) &&
                convertTo.equals(context.getResources().getString(R.string.temperatureunitc))) {
            // 1.25 is exactly 1 / 0.8, so 80 gives 100 and a round trip returns the input.
            return ((1.25 * convertValue));
        }

        // Same-name requests return the input here.
        if(convertFrom.equals(convertTo)){
            return (convertValue);
        }

        // Pairs without the base on either side, e.g. f to k, give 0; two calls through the base
        // give 212 f, then 100, then 373.15 k.
        return 0;
    }

    /**
     * Each test passes the Context, a resource id and the candidate name to
     * UnitNameMatcher.matches, so how names compare is decided there rather than by String.equals;
     * the pivot is R.string.lengthunitm, and only the final fallback compares the two raw strings
     * directly.
     */
    private double convertLength(String convertFrom, String convertTo, double convertValue) {

        if (UnitNameMatcher.matches(context, R.string.lengthunitmile, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            // 1609.344 base units per R.string.lengthunitmile: 3 gives 4,828.032.
            return (convertValue * 1609.344);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitmile, convertTo)) {
            return (convertValue / 1609.344);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitkm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            // 2.5 gives 2,500 base units.
            return (convertValue * 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitkm, convertTo)) {
            // Multiplying by .001 equals dividing by 1000: 2,500 gives 2.5.
            return (convertValue * .001);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitcm, convertTo)) {
            // 1.5 gives 150.
            return (convertValue * 100);
        }
        if (UnitNameMatcher.matches(context, R.string.lengthunitcm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 100);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitmm, convertTo)) {
            // 0.25 gives 250.
            return (convertValue * 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.lengthunitmm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 1000);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitinch, convertTo)) {
            // Evaluated left to right as (convertValue * 100) / 2.54, about 39.37 per base unit: 1
            // gives about 39.3700787.
            return (convertValue * 100 / 2.54);
        }
        if (UnitNameMatcher.matches(context, R.string.lengthunitinch, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            // 254 gives 254 * 2.54 / 100 = 6.4516.
            return (convertValue * 2.54 / 100);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitfeet, convertTo)) {
            // The same 3.280839895 appears in convertSpeed for the feet-per-second key; 10 gives
            // 32.80839895.
            return (convertValue * 3.280839895);
        }
        if (UnitNameMatcher.matches(context, R.string.lengthunitfeet, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 3.280839895);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitnm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            // 1000000000 is an int literal within int range, below 2,147,483,647, and is promoted
            // to double because convertValue is double: 500,000,000 gives 0.5.
            return (convertValue / 1000000000);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitnm, convertTo)) {
            return (convertValue * 1000000000);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitmicrom, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 1000000);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitmicrom, convertTo)) {
            return (convertValue * 1000000);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitpm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            // The d suffix is required here: 1000000000000 is beyond the int range, and an int
            // literal that large does not compile.
            return (convertValue / 1000000000000d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitpm, convertTo)) {
            return (convertValue * 1000000000000d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitdm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            // 25 gives 2.5.
            return (convertValue / 10d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitdm, convertTo)) {
            return (convertValue * 10d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunityard, convertTo)) {
            // 1.0936132983 units per base unit, so 100 gives 109.36132983.
            return (convertValue * 1.0936132983);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunityard, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 1.0936132983);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitnauticalmiles, convertTo)) {
            // 1,852 gives about 0.9999999936, since the factor is a rounded decimal; the reverse
            // divides by the same literal.
            return (convertValue * 0.0005399568);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitnauticalmiles, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 0.0005399568);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitli, convertTo)) {
            // 0.002 units per base unit: 1,000 gives 2; the reverse divides by 0.002, so 2 gives
            // back 1,000.
            return (convertValue * 0.002d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitli, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 0.002);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitzhang, convertTo)) {
            // From here the keys zhang, chi, cun, fen, sli and hao scale by 0.3, 3, 30, 300, 3000
            // and 30000 per base unit, each ten times the one before: 1 base unit gives 0.3 of
            // R.string.lengthunitzhang and 30000 of R.string.lengthunithao.
            return (convertValue * 0.3d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitzhang, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 0.3);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitchi, convertTo)) {
            return (convertValue * 3d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitchi, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 3d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitcun, convertTo)) {
            return (convertValue * 30d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitcun, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 30d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitfen, convertTo)) {
            return (convertValue * 300d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitfen, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 300d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitsli, convertTo)) {
            return (convertValue * 3000d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitsli, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 3000d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunithao, convertTo)) {
            return (convertValue * 30000d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunithao, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 30000d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitnauticalmiles, convertTo)) {
            return (convertValue * 0.0005399568);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitnauticalmiles, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 0.0005399568);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunittaichitw, convertTo)) {
            // R.string.lengthunittaichitw uses 3.3 per base unit and R.string.lengthunitshichitw
            // uses 3, the same factor as the chi key: 2 base units give 6.6 and 6 respectively.
            return (convertValue * 3.3d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunittaichitw, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 3.3d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitshichitw, convertTo)) {
            return (convertValue * 3d);
        }

        if (UnitNameMatcher.matches(context, R.string.lengthunitshichitw, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.lengthunitm, convertTo)) {
            return (convertValue / 3d);
        }

        // Same-name requests, when nothing above matched, return the input.
        if (convertFrom.equals(convertTo)) {
            return convertValue;
        }

        // Unlisted pairs, including two non-base keys such as mile and km, give 0.
        return 0;
    }

    /**
     * Pivot is R.string.speedunitmeterpers, matched through UnitNameMatcher.matches as in
     * convertLength; several factors repeat those of the length group, combined with 3600 where a
     * pair needs it.
     */
    private double convertSpeed(String convertFrom, String convertTo, double convertValue) {

        if (UnitNameMatcher.matches(context, R.string.speedunitmilesperh, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertTo)) {
            // Computed as (convertValue * 1609.344) / 3600, about 0.44704 per unit: 60 gives
            // 26.8224.
            return (convertValue * 1609.344/3600);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmilesperh, convertTo)) {
            // 10 gives 36,000 / 1609.344, about 22.3694.
            return (convertValue * 3600/1609.344);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitkilometerpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertTo)) {
            // 2 gives 2,000 base units; its reverse is the meterpers-to-kilometerpers block
            // further down.
            return (convertValue * 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitkmph, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertTo)) {
            // 36 gives 36,000 / 3600 = 10.
            return (convertValue * 1000 / 3600);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitkmph, convertTo)) {
            // 10 gives 36, the inverse of the block above.
            return (convertValue * 3600 / 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitkilometerpers, convertTo)) {
            // 2,000 gives 2.
            return (convertValue / 1000);
        }

        if (UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitfeetpers, convertTo)) {
            return (convertValue * 3.280839895);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitfeetpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertTo)) {
            return (convertValue / 3.280839895);
        }

        if (UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitinch, convertTo)) {
            // Dividing by 0.0254 gives about 39.37 of R.string.speedunitinch per base unit, the
            // same ratio as the length group's 100 / 2.54.
            return (convertValue / 0.0254);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitinch, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertTo)) {
            return (convertValue * 0.0254);
        }

        if (UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitkn, convertTo)) {
            // 10 base units give about 19.4384 of R.string.speedunitkn; the reverse multiplies by
            // the same rounded 0.5144444444.
            return (convertValue / 0.5144444444);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitkn, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertTo)) {
            return (convertValue * 0.5144444444);
        }

        if (UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitc, convertTo)) {
            // 299792458 fits in int and widens to double; 149,896,229 gives 0.5.
            return (convertValue / 299792458);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitc, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertTo)) {
            return (convertValue * 299792458);
        }

        if (UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmach, convertTo)) {
            // 680.6 gives 2, and the reverse turns 2 back into 680.6.
            return (convertValue / 340.3);
        }
        if (UnitNameMatcher.matches(context, R.string.speedunitmach, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.speedunitmeterpers, convertTo)) {
            return (convertValue * 340.3);
        }

        // Same-name requests return the input.
        if (convertFrom.equals(convertTo)) {
            return convertValue;
        }
        // Non-base pairs such as kmph to kn give 0.
        return 0;
    }

    /**
     * Pivot is R.string.timeunitsecond; the factors are built from 60, 60, 24, 7 and 365 with d
     * suffixes, and the year key counts 365 days.
     */
    private double convertTime(String convertFrom, String convertTo, double convertValue) {

        // The second-to-second pair is tested first and returns the input, the same result the
        // equality fallback would give.
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            return (convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitminutes, convertTo)) {
            // 90 gives 1.5.
            return (convertValue / 60d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunithours, convertTo)) {
            // 5,400 gives 1.5.
            return (convertValue / 60d / 60d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitdays, convertTo)) {
            // 60 * 60 * 24 is 86,400 per day, so 86,400 gives 1.
            return (convertValue / 60d / 60d / 24d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitweeks, convertTo)) {
            // 604,800 gives 1.
            return (convertValue / 60d / 60d / 24d / 7d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunityear, convertTo)) {
            // 31,536,000 per year, so 63,072,000 gives 2.
            return (convertValue / 60d / 60d / 24d / 365d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitmiliseconds, convertTo)) {
            // 1.5 gives 1,500.
            return (convertValue * 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitus, convertTo)) {
            return (convertValue * 1000000);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitsecond, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitns, convertTo)) {
            // The int literals 1000000 and 1000000000 are in range and the product is computed in
            // double: 0.25 gives 250,000,000 of R.string.timeunitns.
            return (convertValue * 1000000000);
        }

        if (UnitNameMatcher.matches(context, R.string.timeunitminutes, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            // 2.5 gives 150.
            return (convertValue * 60d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunithours, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            return (convertValue * 60d * 60d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitdays, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            // 2 gives 172,800.
            return (convertValue * 60d * 60d * 24d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitweeks, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            return (convertValue * 60d * 60d * 24d * 7d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunityear, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            // 1 gives 31,536,000.
            return (convertValue * 60d * 60d * 24d * 365d);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitmiliseconds, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            // 1,500 gives 1.5.
            return (convertValue / 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitus, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            return (convertValue / 1000000);
        }
        if (UnitNameMatcher.matches(context, R.string.timeunitns, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.timeunitsecond, convertTo)) {
            return (convertValue / 1000000000);
        }
        // Same-name requests other than the second pair above return the input here.
        if (convertFrom.equals(convertTo)) {
            return (convertValue);
        }
        // Pairs such as hours to days give 0; going through seconds, 48 hours give 172,800, which
        // give 2 days.
        return 0;
    }

    /**
     * Pivot is R.string.energyunitjoule, compared with String.equals like convertAngle; most
     * constants are joules per unit, divided on the way out, except the ftlbf pair, whose constant
     * is units per joule.
     */
    private double convertEnergy(String convertFrom , String convertTo, double convertValue) {

        if (convertFrom.equals(context.getResources().getString(R.string.energyunitjoule)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitkilojoule))) {
            // 2,500 gives 2.5.
            return (convertValue / 1000);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitkilojoule)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitjoule))) {
            return (convertValue * 1000);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitjoule)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitkwh))) {
            // 3.6E06 is 3,600,000: 7,200,000 gives 2.
            return (convertValue / 3.6E06);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitkwh)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitjoule))) {
            return (convertValue * 3.6E06);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitjoule)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitcalorie))) {
            // 418.68 gives 100.
            return (convertValue / 4.1868);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitcalorie)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitjoule))) {
            return (convertValue * 4.1868);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitjoule)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitkilocalorie))) {
            // Dividing by 4.1868 and then by 1000 amounts to 4,186.8 per unit: 8,373.6 gives 2.
            return (convertValue / 4.1868 / 1000);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitkilocalorie)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitjoule))) {
            return (convertValue * 4.1868 * 1000);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitjoule)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitbtu))) {
            // 2,110.1117052 gives 2.
            return (convertValue / 1055.0558526);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitbtu)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitjoule))) {
            return (convertValue * 1055.0558526);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitjoule)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitftlbf))) {
            // Here the factor is per joule, so the outbound pair multiplies and the reverse
            // divides: 10 gives 7.3756214945755.
            return (convertValue * 0.73756214945755);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitftlbf)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitjoule))) {
            return (convertValue / 0.73756214945755);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunitjoule)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunithph))) {
            // 2647795.5d here and the plain 2647795.5 in the reverse block are the same double
            // value; 5,295,591 gives 2.
            return (convertValue / 2647795.5d);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.energyunithph)) &&
                convertTo.equals(context.getResources().getString(R.string.energyunitjoule))) {
            return (convertValue * 2647795.5);
        }

        // Same-name requests return the input.
        if (convertFrom.equals(convertTo)) {
            return convertValue;
        }
        // Non-joule pairs such as kwh to calorie give 0.
        return 0;
    }

    /**
     * Pivot is R.string.powerunitwatts, matched through UnitNameMatcher.matches; each constant is
     * watts per unit, divided when leaving the base and multiplied when returning.
     */
    private double convertPower(String convertFrom, String convertTo, double convertValue) {

        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitkilowatts, convertTo)) {
            // 2,500 gives 2.5.
            return (convertValue / 1000d);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitkilowatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue * 1000d);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunithorsepoweruk, convertTo)) {
            // 1,491.39974316 gives 2.
            return (convertValue / 745.69987158);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunithorsepoweruk, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue * 745.69987158);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunithorsepowermetric, convertTo)) {
            // 1,470.9975 gives 2.
            return (convertValue / 735.49875d);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunithorsepowermetric, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue * 735.49875);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitbtus, convertTo)) {
            // The same 1055.0558526 as the btu pair in convertEnergy.
            return (convertValue / 1055.0558526);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitbtus, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue * 1055.0558526);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitbtumin, convertTo)) {
            // 17.58426421 is 60 times 0.2930710702 rounded to eight decimals, so 60 of
            // R.string.powerunitbtuh convert to about 1 of R.string.powerunitbtumin through the
            // base.
            return (convertValue / 17.58426421);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitbtumin, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue * 17.58426421);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitbtuh, convertTo)) {
            return (convertValue / 0.2930710702);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitbtuh, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue * 0.2930710702);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitftlbfs, convertTo)) {
            // 2.7116358966 gives 2.
            return (convertValue / 1.3558179483);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitftlbfs, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue * 1.3558179483);
        }
        // These keys convert 1:1 with watts in both directions; they are listed because the
        // equality fallback compares names, and a different name with an equal value would
        // otherwise get 0.
        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitjs, convertTo)) {
            return (convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitjs, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.powerunitwatts, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitnmms, convertTo)) {
            return (convertValue);
        }

        if (UnitNameMatcher.matches(context, R.string.powerunitnmms, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.powerunitwatts, convertTo)) {
            return (convertValue);
        }
        // Same-name requests return the input.
        if (convertFrom.equals(convertTo)) {
            return convertValue;
        }
        // Non-watt pairs such as kilowatts to powerunitbtuh give 0.
        return 0;
    }

    /**
     * Pivot is R.string.pressureunit_pascal, matched through UnitNameMatcher.matches; most pairs
     * multiply by units per base when leaving and divide by the same literal when returning, while
     * kilopascal and hectopascal use separate literals, 0.001 with 1000 and 0.01 with 100.
     */
    private double convertPressure(String convertFrom, String convertTo, double convertValue) {

        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_kilopascal, convertTo)) {
            // 2,500 gives 2.5.
            return (convertValue * 0.001);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_kilopascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue * 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_hectopascal, convertTo)) {
            // 2,500 gives 25.
            return (convertValue * 0.01);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_hectopascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue * 100);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_standard_atmosphere, convertTo)) {
            // 101,325 gives about 0.999997, and the reverse turns 1 into about 101,325.
            return (convertValue * 0.0000098692);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_standard_atmosphere, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.0000098692);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_millimeter_mercury, convertTo)) {
            // 1,000 gives 7.5006168.
            return (convertValue * 0.0075006168);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_millimeter_mercury, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.0075006168);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_inch_mercury, convertTo)) {
            // 10,000 gives 2.953006.
            return (convertValue * 0.0002953006);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_inch_mercury, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.0002953006);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_bar, convertTo)) {
            // 200,000 gives 2.
            return (convertValue * 0.00001);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_bar, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.00001);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_millobar, convertTo)) {
            // The same 0.01 factor as the hectopascal pair, so both keys give equal values.
            return (convertValue * 0.01);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_millobar, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.01);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pound_force_square_foot, convertTo)) {
            // 100 gives 2.08854342.
            return (convertValue * 0.0208854342);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pound_force_square_foot, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.0208854342);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pound_force_square_inch, convertTo)) {
            // 10,000 gives 1.450377.
            return (convertValue * 0.0001450377);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pound_force_square_inch, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.0001450377);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_kilogramforce_square_cm, convertTo)) {
            // 100,000 gives 1.01972.
            return (convertValue * 0.0000101972);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_kilogramforce_square_cm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.0000101972);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_kilogramforce_square_meter, convertTo)) {
            // 10 gives 1.019716213.
            return (convertValue * 0.1019716213);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_kilogramforce_square_meter, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.1019716213);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_megapascal, convertTo)) {
            // 3,000,000 gives 3.
            return (convertValue * 0.000001);
        }
        if (UnitNameMatcher.matches(context, R.string.pressureunit_megapascal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.pressureunit_pascal, convertTo)) {
            return (convertValue / 0.000001);
        }
        // Same-name requests return the input.
        if (convertFrom.equals(convertTo)) {
            return convertValue;
        }
        // Non-pascal pairs such as bar to kilopascal give 0.
        return 0;
    }

    /**
     * Pivot is R.string.volumeunitcubicm, matched through UnitNameMatcher.matches; decimal keys
     * use powers of ten, the others long decimal literals, and each pair's two directions use the
     * same amount.
     */
    private double convertVolume(String convertFrom, String convertTo, double convertValue) {
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubiccm, convertTo)) {
            // Starting from the double convertValue, each multiplication stays in double: 0.5
            // gives 500,000.
            return (convertValue * 100 * 100 * 100);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubiccm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            // 500,000 gives 0.5.
            return (convertValue / 1000000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicdm, convertTo)) {
            // 2 gives 2,000.
            return (convertValue * 10 * 10 * 10);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicdm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicmm, convertTo)) {
            // 1 gives 1,000,000,000; multiplying left to right from a double keeps every step in
            // double.
            return (convertValue * 1000 * 1000 * 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicmm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            // The parenthesized product is evaluated first; the d makes it a double, 1e9, so
            // 3,000,000,000 of R.string.volumeunitcubicmm give 3.
            return (convertValue / (1000d * 1000 * 1000));
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicfeet, convertTo)) {
            // 2 gives 70.62933344297718.
            return (convertValue * 35.31466672148859);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicfeet, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 35.31466672148859);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicl, convertTo)) {
            // 2.5 gives 2,500 of R.string.volumeunitcubicl; the dl, cl, ml and ul keys below go on
            // with 10,000, 100,000, 1,000,000 and 1,000,000,000 per base unit.
            return (convertValue * 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicl, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 1000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicdl, convertTo)) {
            return (convertValue * 10000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicdl, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 10000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubiccl, convertTo)) {
            return (convertValue * 100000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubiccl, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 100000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicml, convertTo)) {
            return (convertValue * 1000000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicml, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 1000000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicul, convertTo)) {
            // 0.001 gives 1,000,000.
            return (convertValue * 1000000000);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicul, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / (1000d * 1000 * 1000));
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubichl, convertTo)) {
            // 0.3 gives 3.
            return (convertValue * 10);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubichl, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 10);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicinch, convertTo)) {
            // 2 gives 122,047.48818946456.
            return (convertValue * 61023.74409473228);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicinch, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 61023.74409473228);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicyard, convertTo)) {
            // 10 gives 13.079506193143922.
            return (convertValue * 1.3079506193143922);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicyard, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 1.3079506193143922);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicukgal, convertTo)) {
            // 0.5 gives 109.98462415.
            return (convertValue * 219.9692483);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicukgal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 219.9692483);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicusgal, convertTo)) {
            // 0.5 gives 132.08602618.
            return (convertValue * 264.17205236);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicusgal, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 264.17205236);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicukfloz, convertTo)) {
            // 0.001 gives 35.195079728.
            return (convertValue * 35195.079728);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicukfloz, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 35195.079728);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicusfloz, convertTo)) {
            // 0.001 gives 33.814022702.
            return (convertValue * 33814.022702);
        }
        if (UnitNameMatcher.matches(context, R.string.volumeunitcubicusfloz, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.volumeunitcubicm, convertTo)) {
            return (convertValue / 33814.022702);
        }


        // Same-name requests return the input.
        if (convertFrom.equals(convertTo)) {
            return convertValue;
        }
        // Non-base pairs such as cubicl to cubicml give 0.
        return 0;
    }

    /**
     * Pivot is R.string.fuelconsumptionunit_litersper100km. Linear keys multiply or divide by a
     * constant; reciprocal keys compute a constant divided by the input, a formula that is its own
     * inverse, so both directions of a reciprocal pair use the same expression.
     */
    private double convertFuelConsumption(String convertFrom, String convertTo, double convertValue) {

        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersperkm, convertTo)){
            // 8 gives 0.08.
            return (convertValue * 0.01);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersperkm, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertTo)){
            return (convertValue / 0.01);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper10km, convertTo)){
            // 8 gives 0.8; the reverse divides by 0.1.
            return (convertValue * 0.1);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper10km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertTo)){
            return (convertValue / 0.1);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_kilometerperliter, convertTo)){
            // 5 gives 20, and the next block turns 20 back into 5 with the same expression. An
            // input of 0 is a double division by zero, so the result is Infinity rather than an
            // exception; a negative input gives a negative result.
            return (100 / convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_kilometerperliter, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertTo)){
            return (100 / convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_milespergallon_us, convertTo)){
            // 10 gives 23.52145, and 23.52145 gives back 10.
            return (235.2145 / convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_milespergallon_us, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertTo)){
            return (235.2145 / convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_gallonsper100miles_us, convertTo)){
            // Linear, not reciprocal: 10 gives 4.251438.
            return (convertValue * 0.4251438);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_gallonsper100miles_us, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertTo)){
            return (convertValue / 0.4251438);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_milespergallon_uk, convertTo)) {
            // 10 gives 28.24815, and the reverse turns 28.24815 back into 10.
            return (282.4815 / convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_milespergallon_uk, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertTo)) {
            return (282.4815 / convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_gallonsper100miles_uk, convertTo)) {
            // Linear again: 10 gives 3.540055.
            return (convertValue * 0.3540055);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_gallonsper100miles_uk, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertTo)) {
            return (convertValue / 0.3540055);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_milesperlitre_uk, convertTo)) {
            // 5 gives about 12.4274.
            return (62.13711922 / convertValue);
        }
        if (UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_milesperlitre_uk, convertFrom)
                && UnitNameMatcher.matches(context, R.string.fuelconsumptionunit_litersper100km, convertTo)) {
            return (62.13711922 / convertValue);
        }
        else if(convertFrom.equals(convertTo)){
            // The else-if and else attach only to the last pair's if; because each earlier block
            // returns, the flow is the same as the plain ifs in the other helpers: equal names
            // give the input, anything else 0.
            return convertValue;
        }
        else{
            return 0;
        }
    }

    /**
     * Pivot is R.string.weightunitkg, matched through UnitNameMatcher.matches. Up to the liangcn
     * pair, kg-to-unit blocks multiply by units per kg; from the shiliangtw pair on, most
     * kg-to-unit blocks divide by kg per unit, and the dr pair multiplies. Several pairs use
     * separately written literals for the two directions.
     */
    private double convertWeight(String convertFrom, String convertTo, double convertValue) {
        //Kg to Gram
        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitgm, convertTo)) {
            return (convertValue * 1000);
        }
        //Gram to Kg
        if (UnitNameMatcher.matches(context, R.string.weightunitgm, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 1000);
        }

        //Kg to Pound
        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitlb, convertTo)) {
            // Two separate literals serve the two directions; their product is about
            // 0.99999999998, so a round trip through R.string.weightunitlb comes back within about
            // 2e-11 of the input.
            return (convertValue * 2.2046226218);
        }
        //Pound to Kg
        if (UnitNameMatcher.matches(context, R.string.weightunitlb, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.45359237);
        }
        //Kg to Ounce
        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitounce, convertTo)) {
            // 2 gives 70.5479239; the reverse multiplies by its own literal 0.0283495231.
            return (convertValue * 35.27396195);
        }
        //Ounce to Kg
        if (UnitNameMatcher.matches(context, R.string.weightunitounce, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.0283495231);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitmg, convertTo)) {
            // 0.5 gives 500,000.
            return (convertValue * 1000000);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitmg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 1000000);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitton, convertTo)) {
            // 2,500 gives 2.5; the reverse multiplies by 1000.
            return (convertValue * 0.001);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitton, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 1000);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitug, convertTo)) {
            // The int literal 1000000000 is in range and the product is in double; 0.001 gives
            // 1,000,000.
            return (convertValue * 1000000000);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitug, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 1000000000);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitct, convertTo)) {
            // 1 gives 5,000, so 1 of R.string.weightunitct is 0.0002 base units.
            return (convertValue * 5000);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitct, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 5000);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitgr, convertTo)) {
            // 1 gives 15,432.358353.
            return (convertValue * 15432.358353);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitgr, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 15432.358353);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitjincn, convertTo)) {
            // R.string.weightunitjincn and R.string.weightunitshiijintw both use 2 per base unit,
            // and R.string.weightunitliangcn uses 20: 3 base units give 6, 6 and 60.
            return (convertValue * 2);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitjincn, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 2);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitliangcn, convertTo)) {
            return (convertValue * 20);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitliangcn, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 20);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitshiijintw, convertTo)) {
            return (convertValue * 2);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitshiijintw, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 2);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitshiliangtw, convertTo)) {
            // Dividing by the base units in one unit: 1 divided by 0.03125 gives 32.
            return (convertValue / 0.03125d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitshiliangtw, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.03125d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunittaijintw, convertTo)) {
            // 3 gives 5.
            return (convertValue / 0.6d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunittaijintw, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.6d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunittailiangtw, convertTo)) {
            // 1.5 gives 40.
            return (convertValue / 0.0375d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunittailiangtw, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.0375d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitjinhk, convertTo)) {
            // R.string.weightunitjinhk and R.string.weightunitjinsg share the literal 0.60478982,
            // so both keys give identical results; R.string.weightunitlianghk and
            // R.string.weightunitliangsg likewise share 0.03779936.
            return (convertValue / 0.60478982d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitjinhk, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.60478982d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitjinsg, convertTo)) {
            return (convertValue / 0.60478982d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitjinsg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.60478982d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitlianghk, convertTo)) {
            return (convertValue / 0.03779936d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitlianghk, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.03779936d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitliangsg, convertTo)) {
            return (convertValue / 0.03779936d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitliangsg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 0.03779936d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitlt, convertTo)) {
            // The literals for lt, st, ukcwt, uscwt and stone are 2240, 2000, 112, 100 and 14
            // times the 0.45359237 used in the pound pair; e.g. 14 times 0.45359237 is 6.35029318.
            return (convertValue / 1016.0469088d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitlt, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 1016.0469088d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitst, convertTo)) {
            // 907.18474 gives 1.
            return (convertValue / 907.18474d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitst, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 907.18474d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitdr, convertTo)) {
            // This pair multiplies when leaving the base and divides when returning: 2 gives
            // 1,128.7667824.
            return (convertValue * 564.3833912d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitdr, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue / 564.3833912d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitukcwt, convertTo)) {
            // 101.60469088 gives 2.
            return (convertValue / 50.80234544d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitukcwt, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 50.80234544d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunituscwt, convertTo)) {
            // 90.718474 gives 2.
            return (convertValue / 45.359237d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunituscwt, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 45.359237d);
        }

        if (UnitNameMatcher.matches(context, R.string.weightunitkg, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitstone, convertTo)) {
            // 12.70058636 gives 2.
            return (convertValue / 6.35029318d);
        }
        if (UnitNameMatcher.matches(context, R.string.weightunitstone, convertFrom) &&
                UnitNameMatcher.matches(context, R.string.weightunitkg, convertTo)) {
            return (convertValue * 6.35029318d);
        }

        // Same-name requests return the input.
        if (convertFrom.equals(convertTo)) {
            return convertValue;
        }
        // Non-base pairs such as lb to ounce give 0.
        return 0;
    }

    /**
     * Pivot is R.string.electricunit_ampere, compared with String.equals; the larger units use
     * small factors multiplied on the way out and divided on the way back.
     */
    private double convertElectric(String convertFrom, String convertTo, double convertValue) {
        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_ampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_milliampere))){
            // 0.25 gives 250.
            return convertValue * 1000d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_milliampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_ampere))){
            return convertValue / 1000d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_ampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_mircoampere))){
            // 0.002 gives 2,000.
            return convertValue * 1000000d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_mircoampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_ampere))){
            return convertValue / 1000000d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_ampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_nanoampere))){
            // 0.000003 gives 3,000.
            return convertValue * 1000000000d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_nanoampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_ampere))){
            return convertValue / 1000000000d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_ampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_kiloampere))){
            // 1,500 gives 1.5; the reverse divides by 0.001, equal to multiplying by 1000 up to
            // rounding.
            return convertValue * 0.001d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_kiloampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_ampere))){
            return convertValue / 0.001d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_ampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_megaampere))){
            // 2,500,000 gives 2.5.
            return convertValue * 0.000001d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_megaampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_ampere))){
            return convertValue / 0.000001d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_ampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_gigaampere))){
            // 3,000,000,000 gives 3.
            return convertValue * 0.000000001d;
        }

        if (convertFrom.equals(context.getResources().getString(R.string.electricunit_gigaampere)) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_ampere))){
            return convertValue / 0.000000001d;
        }

        if ((convertFrom.equals(context.getResources().getString(R.string.electricunit_ampere))) &&
                convertTo.equals(context.getResources().getString(R.string.electricunit_coulomb_per_second))){
            // A 1:1 pair; the else-if chain continues into the equality check, and since each
            // branch returns, it behaves like separate ifs.
            return (convertValue);
        }else if (((convertFrom.equals(context.getResources().getString(R.string.electricunit_coulomb_per_second)))) &&
                (convertTo.equals(context.getResources().getString(R.string.electricunit_ampere)))){
            return (convertValue);
        }else if (convertFrom.equals(convertTo)) {
            return (convertValue);
        }
        // Non-ampere pairs such as milliampere to kiloampere give 0.
        return 0;
    }

    /**
     * Pivot is R.string.densityunit_kilogram_cubic_meter, compared with String.equals; three keys
     * share the factor 0.001, and two keys convert 1:1, each handled by one combined block for
     * both directions.
     */
    private double convertDensity(String convertFrom, String convertTo, double convertValue) {
        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_centimeter))){
            // 1,000 gives 0.001.
            return (convertValue * 0.000001);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_centimeter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter))) {
            return (convertValue / 0.000001);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_decimeter))) {
            // R.string.densityunit_kilogram_cubic_decimeter,
            // R.string.densityunit_gram_cubic_centimeter and R.string.densityunit_kilogram_liter
            // all use 0.001, so 1,000 base units give 1 of each.
            return (convertValue * 0.001);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_decimeter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter))) {
            return (convertValue / 0.001);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_gram_cubic_centimeter))) {
            return (convertValue * 0.001);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_gram_cubic_centimeter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter))) {
            return (convertValue / 0.001);
        }
        // && binds tighter than ||, so the test reads as (base to gram_cubic_decimeter) or
        // (gram_cubic_decimeter to base), and one block serves both directions with the value
        // unchanged.
        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_gram_cubic_decimeter))||
                (convertFrom.equals(context.getResources().getString(R.string.densityunit_gram_cubic_decimeter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)))){
            return (convertValue);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_gram_cubic_meter))){
            // 2 gives 2,000.
            return (convertValue * 1000);
        }

        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_gram_cubic_meter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter))){
            return (convertValue / 1000);
        }

        // The same two-direction pattern as the gram_cubic_decimeter block, relying on the same
        // precedence of && over ||.
        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_gram_liter)) ||
                (convertFrom.equals(context.getResources().getString(R.string.densityunit_gram_liter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)))){
            return (convertValue);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_liter))){
            return (convertValue * 0.001);
        }
        if (convertFrom.equals(context.getResources().getString(R.string.densityunit_kilogram_liter)) &&
                convertTo.equals(context.getResources().getString(R.string.densityunit_kilogram_cubic_meter))) {
            return (convertValue / 0.001);
        }
        else if ((convertFrom.equals(convertTo))){
            // The else-if attaches only to the kilogram_liter reverse test; since every earlier
            // block returns, equal names still reach it and return the input.
            return convertValue;
        }
        // Non-base pairs such as gram_liter to kilogram_liter give 0.
        return 0;
    }

    //BMI level defination
    public int getBmiLevel(double BMI) {
        // The level is the index of the highest threshold not above the input, found by a scan
        // over this array; the method uses neither category nor context.
        double[] BMI_LEVEL = {0.0, 18.5, 24.0, 28.0};

        int size = BMI_LEVEL.length;

        // Stays 0 when no band matches, which happens for negative input and for NaN, since every
        // comparison with NaN is false; such inputs return the same value as level 0.
        int indx = 0;
        // There is no break, so all four positions are tested, but the bands do not overlap, so at
        // most one assignment happens.
        for (int i = 0; i < size; i++) {
            // The last threshold has no upper bound: 28.0 and anything above, e.g. 35.2, give 3.
            if (i == size - 1) {
                if (BMI >= BMI_LEVEL[size - 1]) {
                    indx = i;
                }
            } else {
                // Each level runs from its threshold up to, but not including, the next one.
                // Level 0 covers 0.0 to below 18.5, level 1 18.5 to below 24.0, and level 2 24.0
                // to below 28.0. For example, a BMI of 22.0 or 23.95 yields 1.
                if ((BMI >= BMI_LEVEL[i]) && (BMI < BMI_LEVEL[i + 1])) {
                    indx = i;
                }
            }
        }
        // The result lies in 0 to 3, one value per entry in BMI_LEVEL; because the loop reads size
        // from the array, adding a threshold extends the range with no other change.
        return indx;
    }
}
