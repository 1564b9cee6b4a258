// Stand-in for Play Billing's BillingFlowParams.
package flow;

import java.util.List;

public class BillingFlowParams {
    public boolean hasPackageName;
    public Object mapper;
    public List extraList;
    public List<purchase.ProductDetailsParams> productDetailsParamsList;
}
