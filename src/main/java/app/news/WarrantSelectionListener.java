/*
 * Single callback handing a selected WarrantModel to its implementer.
 */
package app.news;

import com.obvevia.premarket.models.serverModels.WarrantModel;

public interface WarrantSelectionListener {

  void onWarrantSelected(WarrantModel warrant);
}
