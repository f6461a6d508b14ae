/*
 * Walks from a lawyer's service list into the lawsuit and legal-adviser order forms, filling,
 * validating and submitting them. services opens the list for a lawyer id and waits for its three
 * rows. form clicks the row for a service id and starts the activity named by the resulting
 * intent, so each form under test gets the extras the list really passes. A submission is checked
 * by the form finishing and by its toast, and stored orders by reading the user's order list
 * straight from LawyerServiceImp. The validation tests rely on each tap of submit reporting only
 * the first check that fails.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.TestSupport.rows;
import static com.elrivio.lawyerSystem.client.LawyerScreens.text;
import static com.elrivio.lawyerSystem.client.LawyerScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.elrivio.lawyerSystem.client.bean.EntrustOrderListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.EntrustServiceListActivity;
import com.elrivio.lawyerSystem.client.view.act.SubmitLawsuitActivity;
import com.elrivio.lawyerSystem.client.view.act.SubmitLegalCounselActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Entrusting a lawyer: the service list (opened by a lawyer card's entrust button) and the two order forms. */
@RunWith(RobolectricTestRunner.class)
public class EntrustTest {

    /**
     * An ID number the forms accept; the validation tests use variants of it with another length
     * or another final character to reach the format check.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Before
    public void setUp() {
        TestSupport.useBackend();
    }

    @Test
    public void theServiceListOpensTheFormOfEachEntrustType() {
        EntrustServiceListActivity list = services("2001");
        assertEquals("服务列表", text(list.getWindow().getDecorView(), R.id.tv_title));
        List<View> rows = rows(list.findViewById(R.id.rv_recycler_view));
        assertEquals("民事诉讼代理", text(rows.get(0), R.id.tv_service_name));
        assertEquals("常年法律顾问", text(rows.get(1), R.id.tv_service_name));
        assertEquals("电话法律咨询", text(rows.get(2), R.id.tv_service_name));

        // getNextStartedActivity removes the intent it returns, so each read below sees only the
        // activity started by the click just before it.
        rows.get(0).performClick();
        Intent lawsuit = shadowOf(list).getNextStartedActivity();
        assertEquals(SubmitLawsuitActivity.class.getName(), lawsuit.getComponent().getClassName());
        // The service id passed on is the lawyer id plus a suffix, -1 for the lawsuit service and
        // -4 for the adviser service.
        assertEquals("2001-1", lawsuit.getStringExtra("id"));
        assertEquals("2001", lawsuit.getStringExtra("lawyer_id"));
        rows.get(1).performClick();
        Intent adviser = shadowOf(list).getNextStartedActivity();
        assertEquals(SubmitLegalCounselActivity.class.getName(), adviser.getComponent().getClassName());
        assertEquals("2001-4", adviser.getStringExtra("id"));
        rows.get(2).performClick();
        // The phone-consultation row starts no activity at all.
        assertNull(shadowOf(list).getNextStartedActivity());

        // A lawyer id the backend does not know ends in the retry view, with a 404 server-error
        // toast.
        EntrustServiceListActivity unknown = Robolectric.buildActivity(EntrustServiceListActivity.class,
                new Intent().putExtra("lawyer_id", "9999")).setup().get();
        TestSupport.waitUntil(() -> TestSupport.find(unknown.getWindow().getDecorView(), "加载失败，点击重试") != null);
        assertEquals("服务器错误(404)", TestSupport.toast());
    }

    @Test
    public void aLawsuitIsSubmittedForAPersonOrACompanyAndListedAsMyOrder() {
        // Logged in first, so both submissions are stored under this user id, which the order
        // query below uses.
        String user = TestSupport.login("13700000021");
        SubmitLawsuitActivity person = form(SubmitLawsuitActivity.class, "2001-1");
        assertEquals("请填写诉讼相关信息", text(person.getWindow().getDecorView(), R.id.tv_title));
        type(person, R.id.et_username, "林小雨");
        type(person, R.id.et_id_card, ID_CARD);
        type(person, R.id.et_phone, "13711112222");
        person.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(person::isFinishing);
        assertEquals("提交成功", TestSupport.toast());

        // A second form opened from the same list. Checking the company radio hides the personal
        // fields and shows the company ones.
        SubmitLawsuitActivity company = form(SubmitLawsuitActivity.class, "2001-1");
        ((RadioButton) company.findViewById(R.id.rb_company)).setChecked(true);
        assertEquals(View.VISIBLE, company.findViewById(R.id.ll_company_layout).getVisibility());
        assertEquals(View.GONE, company.findViewById(R.id.ll_personal_layout).getVisibility());
        type(company, R.id.et_company_name, "昆明星辰科技有限公司");
        type(company, R.id.et_phone_company, "0871-65556666");
        company.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(company::isFinishing);

        // Reads the orders from the service directly, first page, with "5" as the last argument.
        // The company order, submitted last, comes first.
        List<EntrustOrderListResult.EntrustOrderDTO> orders = LawyerServiceImp.getInstance()
                .entrustOrderList(user, 1, "", "5").blockingFirst().getEntrustOrder();
        assertEquals(2, orders.size());
        assertEquals("昆明星辰科技有限公司", orders.get(0).getUserName());
        assertEquals("林小雨", orders.get(1).getUserName());
        assertEquals("2001", orders.get(1).getLawyerId());
    }

    @Test
    public void aLawsuitSubmittedWithoutLoginFails() {
        // No login before submitting, so the submission fails with a toast and the form stays
        // open.
        SubmitLawsuitActivity person = form(SubmitLawsuitActivity.class, "2001-1");
        type(person, R.id.et_username, "林小雨");
        type(person, R.id.et_id_card, ID_CARD);
        type(person, R.id.et_phone, "13711112222");
        person.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(() -> "提交失败".equals(TestSupport.toast()));
        assertFalse(person.isFinishing());
    }

    @Test
    public void eachLawsuitFormCheckRefusesItsField() {
        // Each expect call taps submit on the form as it stands. Filling one field moves the
        // refusal to the next check, which pins the order of the checks: name, ID present, ID
        // format, phone present, phone format.
        SubmitLawsuitActivity form = form(SubmitLawsuitActivity.class, "2001-1");
        expect(form, "请输入个人姓名");
        type(form, R.id.et_username, "林小雨");
        expect(form, "请输入身份证号码");
        // Same length as ID_CARD but with another final character; the format check refuses it.
        type(form, R.id.et_id_card, "110105194912310021");
        expect(form, "请输入正确的身份证号码");
        type(form, R.id.et_id_card, ID_CARD);
        expect(form, "请输入联系方式");
        // A ten-digit number is refused as the contact phone.
        type(form, R.id.et_phone, "1371111222");
        expect(form, "请输入正确的联系方式");

        ((RadioButton) form.findViewById(R.id.rb_company)).setChecked(true);
        // With the company radio checked, the refusal moves to the company fields, even though the
        // personal phone above is still invalid.
        expect(form, "请输入公司名称");
        type(form, R.id.et_company_name, "昆明星辰科技有限公司");
        expect(form, "请输入公司联系方式");
        // No refusal closes the form.
        assertFalse(form.isFinishing());
    }

    @Test
    public void anAdviserOrderIsSubmittedForAPersonOrACompanyAndListedAsMyOrder() {
        String user = TestSupport.login("13700000022");
        SubmitLegalCounselActivity person = form(SubmitLegalCounselActivity.class, "2001-4");
        type(person, R.id.et_username, "林小雨");
        type(person, R.id.et_id_card, ID_CARD);
        type(person, R.id.et_phone, "13711112222");
        person.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(person::isFinishing);
        assertEquals("提交成功", TestSupport.toast());

        SubmitLegalCounselActivity company = form(SubmitLegalCounselActivity.class, "2001-4");
        ((RadioButton) company.findViewById(R.id.rb_company)).setChecked(true);
        assertEquals(View.GONE, company.findViewById(R.id.ll_personal_layout).getVisibility());
        type(company, R.id.et_company_agent, "周总");
        type(company, R.id.et_company_name, "昆明星辰科技有限公司");
        type(company, R.id.et_company_address, "昆明市官渡区春城路1号");
        type(company, R.id.et_company_phone, "13722223333");
        company.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitUntil(company::isFinishing);

        // Adviser orders come back under "6" instead of "5", again with the later company order
        // first.
        List<EntrustOrderListResult.EntrustOrderDTO> orders = LawyerServiceImp.getInstance()
                .entrustOrderList(user, 1, "", "6").blockingFirst().getEntrustOrder();
        assertEquals(2, orders.size());
        assertEquals("昆明星辰科技有限公司", orders.get(0).getUserName());
        assertEquals("林小雨", orders.get(1).getUserName());
    }

    @Test
    public void eachAdviserFormCheckRefusesItsField() {
        SubmitLegalCounselActivity form = form(SubmitLegalCounselActivity.class, "2001-4");
        expect(form, "请输入个人姓名");
        type(form, R.id.et_username, "林小雨");
        expect(form, "请输入身份证号码");
        // A fourteen-digit number fails the ID format check on this form too.
        type(form, R.id.et_id_card, "11010519491231");
        expect(form, "请输入正确的身份证号码");
        type(form, R.id.et_id_card, ID_CARD);
        expect(form, "请输入联系方式");
        // Eleven digits, but starting with 2, so it is refused as a phone number.
        type(form, R.id.et_phone, "23711112222");
        expect(form, "请输入正确的联系方式");

        ((RadioButton) form.findViewById(R.id.rb_company)).setChecked(true);
        // The adviser form's company part checks legal representative, unit name, address and
        // phone, in that order.
        expect(form, "请输入法定代表人");
        type(form, R.id.et_company_agent, "周总");
        expect(form, "请输入单位名称");
        type(form, R.id.et_company_name, "昆明星辰科技有限公司");
        expect(form, "请输入地址");
        type(form, R.id.et_company_address, "昆明市官渡区春城路1号");
        expect(form, "请输入联系方式");
        // A short landline-style number is refused as the company phone.
        type(form, R.id.et_company_phone, "0871-6555");
        expect(form, "请输入正确的联系方式");
        assertFalse(form.isFinishing());
        // The back arrow closes the form without submitting it.
        form.findViewById(R.id.iv_back).performClick();
        assertTrue(form.isFinishing());
    }

    /**
     * The wait ends only once the list holds exactly three rows, the number lawyer 2001 offers.
     */
    private static EntrustServiceListActivity services(String lawyerId) {
        EntrustServiceListActivity list = Robolectric.buildActivity(EntrustServiceListActivity.class,
                new Intent().putExtra("lawyer_id", lawyerId)).setup().get();
        TestSupport.waitUntil(() -> rows(list.findViewById(R.id.rv_recycler_view)).size() == 3);
        return list;
    }

    /** The form as the service list opens it for the given service of lawyer 2001. */
    private static <T extends Activity> T form(Class<T> cls, String serviceId) {
        EntrustServiceListActivity list = services("2001");
        // Row 0 serves ids ending in -1 and row 1 every other id, so only the two services the
        // tests use can be reached this way.
        rows(list.findViewById(R.id.rv_recycler_view)).get(serviceId.endsWith("-1") ? 0 : 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // Fails if the clicked row opened a different service from the one asked for.
        assertEquals(serviceId, next.getStringExtra("id"));
        return LawyerScreens.start(cls, next);
    }

    /**
     * Taps submit once and reads the toast that tap left, which is how each validation message is
     * checked.
     */
    private static void expect(Activity form, String message) {
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(message, TestSupport.toast());
    }
}
