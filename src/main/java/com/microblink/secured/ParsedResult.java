package com.microblink.secured;

import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.Result;
import com.microblink.results.ocr.OcrResult;

/**
 * Base for results whose parsed fields are stored under keys made of the parser name, a dot and
 * the field name.
 */
public abstract class ParsedResult extends BaseRecognitionResult {

    public static final String kDefaultParserGroup = "defaultParserGroup";

    /**
     * Constructor.
     * this method should be called only from subclasses when creating a result.
     */
    protected ParsedResult(long ptr, boolean owned, boolean isSpecific) {
        super(ptr, owned, isSpecific);
    }

    protected ParsedResult(Bundle bundle, boolean owned, boolean isSpecific) {
        super(bundle, owned, isSpecific);
    }

    protected ParsedResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * For example parser "defaultParserGroup" and field "amount" give "defaultParserGroup.amount";
     * field names containing a dot can clash across parsers.
     */
    protected String getParserKey(String parserName, String fieldName) {
        return parserName + "." + fieldName;
    }

    /**
     * Gets parsed result from the default parser group.
     * @param fieldName name of the parsed field
     * @return parsed string result or null if the field is not parsed
     */
    @Nullable
    public String getParsedResult(String fieldName) {
        return getParsedResult(kDefaultParserGroup, fieldName);
    }

    /**
     * Gets parsed result from given parser.
     * @param parserName name of the parser
     * @param fieldName name of the parsed field
     * @return parsed string result or null if the field is not parsed
     */
    @Nullable
    public String getParsedResult(String parserName, String fieldName) {
        // A raw String is returned as it is and a Result gives its string form; any other stored
        // type, or no entry, gives null.
        String parserKey = getParserKey(parserName, fieldName);
        Object resultObj = getResultHolder().getObject(parserKey);
        if (resultObj instanceof String) {
            return (String)resultObj;
        } else if(resultObj instanceof Result) {
            return ((Result)resultObj).getStringResult();
        } else {
            return null;
        }
    }

    /**
     * Gets specific parsed result from the default parser group.
     * @param fieldName name of the parsed field
     * @return parsed result or null if the field is not parsed
     */
    @Nullable
    public Object getSpecificParsedResult(String fieldName) {
        return getSpecificParsedResult(kDefaultParserGroup, fieldName);
    }

    /**
     * Gets specific parsed result from given parser.
     * @param parserName name of the parser
     * @param fieldName name of the parsed field
     * @return parsed result or null if the field is not parsed
     */
    @Nullable
    public Object getSpecificParsedResult(String parserName, String fieldName) {
        // A Result is unwrapped to its native value, while any other stored object, null included,
        // is returned unchanged.
        String parserKey = getParserKey(parserName, fieldName);
        Object resultObj = getResultHolder().getObject(parserKey);
        if (resultObj instanceof Result) {
            return ((Result)resultObj).getNativeResult();
        } else {
            return resultObj;
        }
    }

    /**
     * Gets the OCR result from default parser group. Method returns null if OCR result is not set.
     * @return OCR result of the default parser group or null.
     */
    @Nullable
    public OcrResult getOcrResult() {
        return getOcrResult(kDefaultParserGroup);
    }

    /**
     * Gets the OCR result from a parser with given group name. Method returns null if OCR result
     * for given group name is not set.
     * @return OCR result of the given parser group or null.
     */
    @Nullable
    public OcrResult getOcrResult(String parserGroupName) {
        // The OCR result is kept under the reserved field name "OCRResult" inside the group, so a
        // parsed field with that name would share the key.
        String parserKey = getParserKey(parserGroupName, "OCRResult");
        return (OcrResult) getResultHolder().getParcelable(parserKey);
    }
}
