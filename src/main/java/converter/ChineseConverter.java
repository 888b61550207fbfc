/*
 * Each instance builds its own opencc4j converter when constructed; convert passes the text to it
 * and returns the traditional form.
 */
package converter;

import com.github.houbb.opencc4j.core.ZhConvert;
import com.github.houbb.opencc4j.core.impl.ZhConvertBootstrap;

/**
 * Simplified to traditional Chinese conversion, handed on to opencc4j.
 */
public class ChineseConverter {

    /** The shared converter, created on first use by its callers. */
    public static ChineseConverter instance;

    private final ZhConvert zhConvert = ZhConvertBootstrap.newInstance();

    public String convert(String text) {
        return zhConvert.toTraditional(text);
    }
}
