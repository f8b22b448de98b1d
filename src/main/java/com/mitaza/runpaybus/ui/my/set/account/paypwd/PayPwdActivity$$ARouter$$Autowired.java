/*
 * Injects the verificationCode intent extra into a PayPwdActivity when routing injection runs; the
 * target must be that activity, or the cast throws.
 */
package com.mitaza.runpaybus.ui.my.set.account.paypwd;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayPwdActivity substitute = (PayPwdActivity)target;
    substitute.verificationCode = substitute.getIntent().getStringExtra("verificationCode");
  }
}
