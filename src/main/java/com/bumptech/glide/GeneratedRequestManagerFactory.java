// What Glide 4.8.0's annotation processor writes for the app's generated API: every RequestManager
// is the app's GlideRequests (com.mitaza.runpaybus.ui.service.glide).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.mitaza.runpaybus.ui.service.glide.GlideRequests;

final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
