// Stands for a small web-form sender helper: the form's address, its field keys and values, and whether the last post succeeded.
package feedback;

import java.util.ArrayList;

public class FormSender {
    public static final FormSender instance = new FormSender();

    public String formUrl;
    public final ArrayList fieldKeys = new ArrayList();
    public final ArrayList fieldValues = new ArrayList();
    public Boolean success;
}
