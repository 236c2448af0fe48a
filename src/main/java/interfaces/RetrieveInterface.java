/*
 * Callbacks that report each listed edition, the end or failure of the listing, and the start or
 * failure of one issue's download.
 */
package interfaces;

import com.dorvinor.northWestTide.entity.Edition;
import com.tonyodev.fetch2.Request;

import entity.BaseEdition;

public interface RetrieveInterface {
    void onRetrieveLatestSuccess(BaseEdition baseEdition);
    void onRetrieveLatestFail(String error);
    void onRetrieveLatestComplete();
    void onRetrieveIssueFail(String error);
    void onRetrieveIssueStarted(Edition edition, Request request);
}
