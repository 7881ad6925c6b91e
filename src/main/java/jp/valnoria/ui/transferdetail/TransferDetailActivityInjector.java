/*
 * Static setters that write a PaymentRepository, a ProviderPair and a StoreRepository into fields
 * of TransferDetailActivity. They share no state and follow no required order, and each call
 * simply replaces the field's current value.
 */
package jp.valnoria.ui.transferdetail;

import app.repository.PaymentRepository;
import app.collections.ProviderPair;
import app.repository.StoreRepository;

public abstract class TransferDetailActivityInjector {
  public static void injectFirstListener(TransferDetailActivity transferDetailActivity,
      PaymentRepository paymentRepository) {
    transferDetailActivity.paymentRepository = paymentRepository;
  }

  public static void injectSecondListener(TransferDetailActivity transferDetailActivity,
      ProviderPair schedulerProvider) {
    transferDetailActivity.schedulerProvider = schedulerProvider;
  }

  public static void injectThirdListener(TransferDetailActivity transferDetailActivity,
      StoreRepository storeRepository) {
    transferDetailActivity.storeRepository = storeRepository;
  }
}
