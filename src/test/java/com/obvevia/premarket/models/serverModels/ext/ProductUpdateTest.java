/*
 * Parses a socket quote with Gson into a ProductUpdateModel and applies it to a stored
 * UnderlyingModel through the extension functions reached via UnderlyingModelExKt. update changes
 * the model in place, while copy returns a new one. Both must take prices and times from the quote
 * and keep what only the stored model knows, such as its name, SMI flag, watch-list flag and
 * warrant count.
 */
package com.obvevia.premarket.models.serverModels.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.obvevia.premarket.R;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;
import com.obvevia.premarket.models.serverModels.UnderlyingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A live quote, as the socket delivers it, reaches a stored underlying through the ext update code. */
@RunWith(RobolectricTestRunner.class)
public class ProductUpdateTest {

  /**
   * The field names are capitalised as the feed sends them. Each price differs from the one in
   * stored(), for example an ask of 101.5 against 99.0, so a price left unchanged would fail its
   * check.
   */
  private static final String QUOTE = "{\"Id\":100001,\"Title\":\"Nestle N\",\"ISIN\":\"CH0038863350\","
      + "\"PriceAsk\":101.5,\"PriceBid\":101.3,\"LastTraded\":101.4,\"PriceChangePct\":1.25,"
      + "\"PriceDateTime\":1765870000000,\"PriceBidVolume\":300}";

  /**
   * A model as held in the store. Its id 100001 matches the quote, and its name, SMI flag,
   * watch-list flag and warrant count of 7 are all fields the quote does not carry.
   */
  private static UnderlyingModel stored() {
    UnderlyingModel model = new UnderlyingModel();
    model.setId(100001);
    model.setName("Nestle");
    model.setSmi(true);
    model.setInWatchList(true);
    model.setTopWarrantsCount(7);
    model.setPriceAsk(99.0);
    model.setPriceBid(98.8);
    model.setLastTraded(98.9);
    return model;
  }

  @Test
  public void updateWritesNewPricesAndKeepsIdentity() {
    UnderlyingModel model = stored();
    UnderlyingModelExKt.update(model, new Gson().fromJson(QUOTE, ProductUpdateModel.class));

    assertEquals(101.5, model.getPriceAsk(), 0);
    assertEquals(101.3, model.getPriceBid(), 0);
    assertEquals(101.4, model.getLastTraded(), 0);
    assertEquals(1.25, model.getPriceChangePct(), 0);
    assertEquals(Long.valueOf(1765870000000L), model.getPriceDateTime());
    assertEquals(Long.valueOf(300), model.getPriceBidVolume());
    // The title is in the quote and so is overwritten, while the name is absent from the quote and
    // stays "Nestle".
    assertEquals("Nestle N", model.getTitle());
    assertEquals("Nestle", model.getName());
    assertTrue(model.isSmi());
    assertEquals(Integer.valueOf(7), model.getTopWarrantsCount());
  }

  @Test
  public void copyBuildsANewModelWithStoredFlagsAndNewPrices() {
    UnderlyingModel model = stored();
    UnderlyingModel copy = UnderlyingModelExKt.copy(model, new Gson().fromJson(QUOTE, ProductUpdateModel.class));

    // The copy is a distinct object, and the original still has its ask of 99.0, so copy leaves
    // the stored model as it was.
    assertNotSame(model, copy);
    assertEquals(100001, copy.getId());
    assertEquals(Boolean.TRUE, copy.isInWatchList());
    assertTrue(copy.isSmi());
    assertEquals(101.5, copy.getPriceAsk(), 0);
    assertEquals(99.0, model.getPriceAsk(), 0);
  }

  @Test
  public void resourceApkIsLoaded() {
    // Reading the app name shows that Robolectric loaded the app's resources.
    assertEquals("Premarket", RuntimeEnvironment.getApplication().getString(R.string.app_name));
  }
}
