/*
 * Static setters that give TransferDetailMultiProductActivity its PaymentRepository, ProviderPair
 * and StoreRepository by assigning each one to the field of the same role. They hold no state of
 * their own, any call order works, and a second call replaces the earlier value.
 */
package jp.valnoria.ui.transferdetail;

import app.repository.PaymentRepository;
import app.collections.ProviderPair;
import app.repository.StoreRepository;

public abstract class TransferDetailMultiProductActivityInjector {
  public static void injectFirstListener(TransferDetailMultiProductActivity transferDetailMultiProductActivity,
      PaymentRepository paymentRepository) {
    // Direct field assignment, so the activity field must be accessible from this package.
    transferDetailMultiProductActivity.paymentRepository = paymentRepository;
  }

  public static void injectSecondListener(TransferDetailMultiProductActivity transferDetailMultiProductActivity,
      ProviderPair schedulerProvider) {
    transferDetailMultiProductActivity.schedulerProvider = schedulerProvider;
  }

  public static void injectThirdListener(TransferDetailMultiProductActivity transferDetailMultiProductActivity,
      StoreRepository storeRepository) {
    transferDetailMultiProductActivity.storeRepository = storeRepository;
  }
}
