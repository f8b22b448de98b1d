/*
 * Named TypeToken subclass whose generic argument tells Gson to read MakeAfter as the target type.
 */
package com.mitaza.runpaybus.ui.make.after.details;

import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.entity.MakeAfter;

class MakeAfterTypeToken extends TypeToken<MakeAfter> {

  final MakeAfterDetailsActivity activity;

  MakeAfterTypeToken(MakeAfterDetailsActivity activity) {
    this.activity = activity;
  }
}
