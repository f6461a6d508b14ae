/*
 * Connects a MineFragment to its inflated layout. The constructor looks up views by resource id
 * under the source view and stores seven of them (six TextViews and one MineToolsView) in the
 * fragment's fields. It also attaches debounced click listeners to eleven views, each forwarding
 * to one of the fragment's handler methods. The clicked views are kept in this object's own fields
 * so that unbind can later detach their listeners. unbind is meant to run once after construction,
 * and a second call throws.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.widgets.MineToolsView;

public class MineFragment_ViewBinding implements Unbinder {
   /**
    * Fragment being bound; set to null by unbind, and that null is how a repeated unbind is
    * detected.
    */
   private MineFragment target;
   /**
    * Each of these fields holds a view that received a click listener, kept only so unbind can
    * remove the listener; the fragment itself holds just the logout view among them.
    */
   private View logoutView;
   private View allographView;
   private View chatReportView;
   private View pushView;
   private View lawsuitView;
   private View consultantView;
   private View otherSignFileView;
   private View contractTemplateOrderView;
   private View userAgreementView;
   private View privacyPolicyView;
   private View followListView;

   /**
    * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is
    * absent under source, using the quoted description in the error, so the layout must contain
    * every id listed here.
    */
   @UiThread
   public MineFragment_ViewBinding(
      final MineFragment target,
      View source
   ) {
      this.target = target;
      target.tvServicesView = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'tvServicesView'", TextView.class);
      target.tvGotoLoginView = Utils.findRequiredViewAsType(source, R.id.tv_goto_login, "field 'tvGotoLoginView'", TextView.class);
      // The logout view is both a fragment field and a click target, so it is looked up once,
      // type-checked by castView as a MineToolsView, and the same reference is reused for the
      // listener.
      View view = Utils.findRequiredView(source, R.id.mtv_logout, "field 'mtvLogoutView' and method 'onLogout'");
      target.mtvLogoutView = Utils.castView(view, R.id.mtv_logout, "field 'mtvLogoutView'", MineToolsView.class);
      this.logoutView = view;
      // The debouncing listener drops a click that arrives too soon after an earlier one, so a
      // quick double tap does not run onLogout twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onLogout();
         }
      });
      target.tvDaishuMsgView = Utils.findRequiredViewAsType(source, R.id.tv_daishu_msg, "field 'tvDaishuMsgView'", TextView.class);
      target.tvHetongMsgView = Utils.findRequiredViewAsType(source, R.id.tv_hetong_msg, "field 'tvHetongMsgView'", TextView.class);
      target.tvSusongMsgView = Utils.findRequiredViewAsType(source, R.id.tv_susong_msg, "field 'tvSusongMsgView'", TextView.class);
      target.tvGuwenMsgView = Utils.findRequiredViewAsType(source, R.id.tv_guwen_msg, "field 'tvGuwenMsgView'", TextView.class);
      // From here on each view is bound only for its click, so the local variable is reused and
      // nothing is assigned into the fragment.
      view = Utils.findRequiredView(source, R.id.ll_allograph, "method 'gotoAllograph'");
      this.allographView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.gotoAllograph();
         }
      });
      view = Utils.findRequiredView(source, R.id.mtv_chat_report, "method 'gotoChatReport'");
      this.chatReportView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.gotoChatReport();
         }
      });
      view = Utils.findRequiredView(source, R.id.mtv_push, "method 'gotoCasePush'");
      this.pushView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.gotoCasePush();
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_lawsuit, "method 'gotoLawsuit'");
      this.lawsuitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.gotoLawsuit();
         }
      });
      view = Utils.findRequiredView(source, R.id.ll_consultant, "method 'gotoConsultant'");
      this.consultantView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.gotoConsultant();
         }
      });
      view = Utils.findRequiredView(source, R.id.mtv_other_sign_file, "method 'openOtherSignFile'");
      this.otherSignFileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openOtherSignFile();
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_contract_template_order, "method 'openContractTemplateOrder'");
      this.contractTemplateOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openContractTemplateOrder();
         }
      });
      view = Utils.findRequiredView(source, R.id.mtv_user_agreement, "method 'openUserAgreement'");
      this.userAgreementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openUserAgreement();
         }
      });
      view = Utils.findRequiredView(source, R.id.mtv_privacy_policy, "method 'openPrivacyPolicy'");
      this.privacyPolicyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openPrivacyPolicy();
         }
      });
      view = Utils.findRequiredView(source, R.id.mtv_follow_list, "method 'openFollowList'");
      this.followListView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openFollowList();
         }
      });
   }

   /**
    * Subclasses that override this must call it, or the fragment keeps stale view references and
    * listeners.
    */
   @Override
   @CallSuper
   public void unbind() {
      // Copied to a local so the field can be cleared first while the fragment's fields are still
      // reachable.
      MineFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing the field before anything else makes any later call hit the exception above.
         this.target = null;
         // Releases the fragment's view references so the fragment does not hold views of a layout
         // that has been torn down.
         target.tvServicesView = null;
         target.tvGotoLoginView = null;
         target.mtvLogoutView = null;
         target.tvDaishuMsgView = null;
         target.tvHetongMsgView = null;
         target.tvSusongMsgView = null;
         target.tvGuwenMsgView = null;
         // The anonymous listeners capture the fragment, so removing each one stops its view from
         // keeping the fragment reachable and from calling into it after unbind.
         this.logoutView.setOnClickListener(null);
         this.logoutView = null;
         this.allographView.setOnClickListener(null);
         this.allographView = null;
         this.chatReportView.setOnClickListener(null);
         this.chatReportView = null;
         this.pushView.setOnClickListener(null);
         this.pushView = null;
         this.lawsuitView.setOnClickListener(null);
         this.lawsuitView = null;
         this.consultantView.setOnClickListener(null);
         this.consultantView = null;
         this.otherSignFileView.setOnClickListener(null);
         this.otherSignFileView = null;
         this.contractTemplateOrderView.setOnClickListener(null);
         this.contractTemplateOrderView = null;
         this.userAgreementView.setOnClickListener(null);
         this.userAgreementView = null;
         this.privacyPolicyView.setOnClickListener(null);
         this.privacyPolicyView = null;
         this.followListView.setOnClickListener(null);
         this.followListView = null;
      }
   }
}
