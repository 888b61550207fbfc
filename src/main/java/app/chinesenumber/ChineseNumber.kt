package app.chinesenumber

import java.util.regex.Pattern

class ChineseNumber(
    var number: String
) {
    constructor(number: String, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(number)

    class Builder {
        @JvmField var number: String = ""
    }

    companion object {

        @JvmField var builder : Builder? = null

        //Unit of each digit position, starting from the ones place, for every digit of a Long
        private val CHINESE_UNIT by lazy {
            charArrayOf(
                '元',
                '拾','佰','仟',
                '万', '拾','佰','仟',
                '亿', '拾','佰','仟',
                '万', '拾','佰','仟',
                '亿', '拾','佰'
            )
        }
    }

    //Responsible for tokenizing and collecting each character as a string
    fun tokenize() : List<String> {
        val containerTokens = mutableListOf<String>()

        // The sign is stripped from a local copy, so every call on this instance reads the same number.
        var number = number

        //first  token is to check to see if there is a negative sign
        if (number.isNotEmpty() && number.startsWith("-")) {
            containerTokens.add("-")
            number = number.substring(1)
        }

        val values = mutableListOf<String>()

        if (number.isNotEmpty()) {
            //Break string into decimal and non-decimal
            //Check if delimiter exists
            number.also {
                if (it.contains(".")) {
                    //Split the string as such such
                    val listSplitDelimeter = it.split(".")

                    //Covert the number -> chineeses. Do not inlcude decimal point since we bomb this in at the end
                    values.addAll(listSplitDelimeter[0].toChineseChars())

                    //For the foreign decimal point , we serve this guy and bomb this value right next to it
                    val foreignDecimalCounterpart = mutableListOf<String>()

                    // Decimal digits are copied one character at a time without conversion; an
                    // empty part after "." finds no match, so no "." token is added.
                    Pattern.compile( "\\d*[^~]+").matcher( listSplitDelimeter[1] ).run {
                        if ( find() ) {
                            group().toCharArray().forEach{
                                foreignDecimalCounterpart.add( "$it" )
                            }
                        }
                    }

                    if ( foreignDecimalCounterpart.isNotEmpty() ) {
                        //Append the token
                        values.add(".")

                        //Append the values now
                        values.addAll(foreignDecimalCounterpart)
                    }
                }
                else { //It is just a regular number with no decimal delimter we care about

                    values.addAll(it.toChineseChars())
                }
            }
        }

        containerTokens.addAll(values)

        return containerTokens
    }

    fun String.toChineseChars() : List<String> {

        val returnStatementList = mutableListOf<String>()

        var returnStatement = "0"

        // The integer part must parse as a Long: "" (from input like ".5") or non-digits throw
        // NumberFormatException. Zero stays as the single token "0".
        if ( toLong() != 0L) {

            /*
            * If the user inputs a number between 11 and 19, the first digit is omitted (According to Chinese formatting)
            * */
            fun Long.toTeen() : String{
                // 15 -> "拾5": the leading 1 is dropped.
                return "拾${(this % 10)}"
            }

            //Write each digit followed by the unit of its position, e.g. 205 -> 2佰0拾5元
            fun toLogicalNumber() : String {
                var remaining = toLong()
                var logicalNumber = ""
                var position = 0

                while (remaining > 0L) {
                    logicalNumber = "${remaining % 10}${CHINESE_UNIT[position]}$logicalNumber"
                    remaining /= 10
                    position++
                }

                return logicalNumber
            }

            // 205: "2佰0拾5元" -> "2佰05元" -> "2佰05".
            fun String.simplifyTheLogicalMath() : String {

                //Drop the units of zero digits, collapse repeated zeros and remove the trailing 元;
                //a 万 over an empty 亿 group keeps its 亿 (10^12 -> 1万亿)
                return replace("0[仟佰拾]+".toRegex(), "0")
                    .replace("万0{4}亿".toRegex(), "万亿")
                    .replace("0{4}[亿万元]".toRegex(), "")
                    .replace("0+".toRegex(), "0")
                    .replace("(\\d[仟佰拾]+)0([亿万元])".toRegex(), "$1$2")
                    .replace("0?元".toRegex(), "")
            }

            // 10 is handled on its own because the 11..19 form would give "拾0".
            returnStatement = when (toLong()) {
                10L -> "拾"
                in 11..19L -> toLong().toTeen()
                else -> toLogicalNumber().simplifyTheLogicalMath()
            }
        }

        returnStatement.toCharArray().forEach {
            returnStatementList.add("$it")
        }

        return returnStatementList
    }

}
