// Stands for json-simple's ParseException: text that is not JSON.
package app.parse;

public class JsonFormatException extends Exception {
    public JsonFormatException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
