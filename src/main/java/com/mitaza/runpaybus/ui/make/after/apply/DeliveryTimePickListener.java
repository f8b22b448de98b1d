/*
 * Stores the apply activity it is built with, so that a delivery-time dialog callback can reach
 * that screen.
 */
package com.mitaza.runpaybus.ui.make.after.apply;

import com.mitaza.runpaybus.ui.jd.JDDeliveryTimeDialog;

public final class DeliveryTimePickListener implements JDDeliveryTimeDialog.DeliveryTimeListener {
  public final MakeAfterApplyActivity activity;

  public DeliveryTimePickListener(MakeAfterApplyActivity activity) {
    this.activity = activity;
  }
}
