// Stand-in for the vivo push SDK's command base (its shrunk name com.vivo.push.m): a command that
// the SDK's handlers (com.vivo.push.g.*) receive. No vivo push service runs here.
package com.vivo.push;

public abstract class m {
}
