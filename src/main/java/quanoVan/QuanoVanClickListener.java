/*
 * Receives the model of a row when its container is clicked.
 */
package quanoVan;

import com.obvevia.premarket.models.serverModels.QuanoVanModel;

public interface QuanoVanClickListener {
    void onClick(QuanoVanModel model);
}
