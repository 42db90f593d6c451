/*
 * Fills the CORS account fields of a form from the clipboard text. It reads host, port, mount
 * point, user and password with ConfigValueParser, each under several alternative keys, and builds
 * a CorsAccount when Q4.p_2.W is false for at least one of them. It then writes into the matching
 * state holder only each value that passes that same test, so the other fields keep their current
 * contents. A toast reports either that nothing was recognized or that the account was pasted.
 */
package com.telriza.app.ui;

import android.content.Context;
import android.widget.Toast;

import com.telriza.app.settings.ConfigValueParser;
import com.telriza.app.settings.CorsAccount;

import u0.n0_2;

public final class PasteCorsAccountAction implements I4.a_2 {
   public final g1.n0_2 $clipboard;
   public final Context $context;
   public final n0_2 $host$delegate;
   public final n0_2 $port$delegate;
   public final n0_2 $mount$delegate;
   public final n0_2 $user$delegate;
   public final n0_2 $password$delegate;

   public PasteCorsAccountAction(final g1.n0_2 $clipboard, final Context $context, final n0_2 $host$delegate, final n0_2 $port$delegate, final n0_2 $mount$delegate, final n0_2 $user$delegate, final n0_2 $password$delegate) {
      this.$clipboard = $clipboard;
      this.$context = $context;
      this.$host$delegate = $host$delegate;
      this.$port$delegate = $port$delegate;
      this.$mount$delegate = $mount$delegate;
      this.$user$delegate = $user$delegate;
      this.$password$delegate = $password$delegate;
   }

   @Override
   public final Object a() {
      o1.b_2 clip = this.$clipboard.a();
      CorsAccount account = null;
      String text;
      if (clip != null) {
         text = clip.a;
      } else {
         text = null;
      }
      // Parsing runs only when the clipboard yields text and Q4.p_2.W is false for it. A null clip
      // or null text leaves account null, which leads to the first toast.
      if (text != null && !Q4.p_2.W(text)) {
         // Each field is looked up under the alternative keys listed, in the order given,
         // including plain keys such as host and ip.
         String host = ConfigValueParser.extractValue(text, "\u670d\u52a1\u5668\u5730\u5740", "\u670d\u52a1\u5668",
               "host", "ip");
         String port = ConfigValueParser.extractValue(text, "\u7aef\u53e3", "port");
         String mount = ConfigValueParser.extractValue(text, "\u6302\u8f7d\u70b9", "mountpoint", "mount");
         String user = ConfigValueParser.extractValue(text, "\u7528\u6237\u540d", "\u8d26\u53f7", "username", "user");
         String password = ConfigValueParser.extractValue(text, "\u5bc6\u7801", "password", "pass", "pwd");
         // The text counts as an account once any field is found
         if (!Q4.p_2.W(host) || !Q4.p_2.W(port) || !Q4.p_2.W(mount) || !Q4.p_2.W(user) || !Q4.p_2.W(password)) {
            account = new CorsAccount(host, port, mount, user, password);
         }
      }
      Context context = this.$context;
      if (account == null) {
         Toast.makeText(context,
               "\u526a\u8d34\u677f\u65e0\u53ef\u8bc6\u522b\u7684 CORS \u8d26\u53f7,\u8bf7\u5148\u5728 CORS \u5dee\u5206\u9875\u70b9\u300c\u590d\u5236\u8d26\u53f7\u300d",
               1).show();
      } else {
         // Each field is written on its own, so clipboard text holding only a port and a password
         // updates those two holders and leaves host, mount and user as they were.
         if (!Q4.p_2.W(account.getHost())) {
            String value = account.getHost();
            this.$host$delegate.setValue(value);
         }
         if (!Q4.p_2.W(account.getPort())) {
            String value = account.getPort();
            this.$port$delegate.setValue(value);
         }
         if (!Q4.p_2.W(account.getMount())) {
            String value = account.getMount();
            this.$mount$delegate.setValue(value);
         }
         if (!Q4.p_2.W(account.getUser())) {
            String value = account.getUser();
            this.$user$delegate.setValue(value);
         }
         if (!Q4.p_2.W(account.getPass())) {
            String value = account.getPass();
            this.$password$delegate.setValue(value);
         }
         Toast.makeText(context, "\u5df2\u7c98\u5e16\u8d26\u53f7(\u542b\u5bc6\u7801)", 0).show();
      }
      return u4.q_2.a;
   }
}
