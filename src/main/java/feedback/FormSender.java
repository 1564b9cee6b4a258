/*
 * One shared holder, instance, whose public fields other code fills and reads; it has no methods
 * of its own.
 */
package feedback;

import java.util.ArrayList;

/** The feedback form's state: its address, its field keys and values, and whether the last post succeeded. */
public class FormSender {
    public static final FormSender instance = new FormSender();

    public String formUrl;
    public final ArrayList fieldKeys = new ArrayList();
    public final ArrayList fieldValues = new ArrayList();
    /**
     * A boxed Boolean, so it stays null until something sets it.
     */
    public Boolean success;
}
