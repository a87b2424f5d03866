/*
 * Drives the address screens of the app under Robolectric against the server that AppTest starts,
 * with a member logged in before each test. Robolectric records a started screen but does not open
 * it, so each test builds AddressListActivity and AddAddressActivity from the recorded Intent and
 * hands results back with receiveResult. Addresses a test needs beforehand are stored through
 * RetroFactory, and saved results are read back from the server the same way. The picker helpers
 * wait on the one city_list RecyclerView, which each picker level refills in turn.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.dialog;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.type;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.activity.AddAddressActivity;
import com.zalmetro.exj.activity.AddressListActivity;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTest {

    @Before
    public void logIn() {
        // Runs before each test, so each test starts as this member; the checks below that the
        // server list is empty, or holds one entry, rely on the member having no addresses when a
        // test begins.
        Session.logIn("13800000001", "exj123456");
    }

    /** Adds an address through the app's own call, as an earlier visit to the form would have. */
    static AddressBean saveAddress(String name, boolean isDefault) {
        AddressBean address = new AddressBean();
        address.setName(name);
        address.setPhone("13912345678");
        address.setProvince("广东省");
        address.setCity("广州市");
        address.setCounty("天河区");
        address.setAddressDetail("体育西路1号");
        address.setIsDefault(isDefault);
        // blockingFirst waits for the add to finish before the list is fetched, so the list read
        // next already holds the new entry.
        RetroFactory.getInstance().addAddress(address).blockingFirst();
        List<AddressBean> list = RetroFactory.getInstance().getAddressList().blockingFirst().getData();
        // Takes the new address to be the last one in the list; e.g. after two saves, index 1 is
        // the second address, which editAnAddressMakeItTheDefaultThenDeleteIt relies on.
        return list.get(list.size() - 1);
    }

    private static List<AddressBean> serverAddresses() {
        return RetroFactory.getInstance().getAddressList().blockingFirst().getData();
    }

    /** Picks the first entry of each level of the city picker: province, then city, then county. */
    private static void pickRegion(AddAddressActivity activity) throws InterruptedException {
        click(activity, R.id.address_province);
        Dialog picker = dialog(activity, "citySelector");
        String shown = "";
        // One pass per picker level; after each tap the same list refills with the next level's
        // entries.
        for (int level : new int[]{R.id.province, R.id.city, R.id.county}) {
            String previous = shown;
            // Waits for a first row that differs from the one at the level before, so the tap
            // below hits the new level and not a stale row; on the first pass previous is empty,
            // so any non-empty row will do. The copy into previous is needed because shown
            // changes, and a lambda may only capture an effectively final local.
            waitFor(() -> firstRow(picker).length() > 0 && !firstRow(picker).equals(previous));
            shown = firstRow(picker);
            row(list(picker.findViewById(android.R.id.content), R.id.city_list, 1), 0).performClick();
            // The tab header of the level just passed must show the name that was tapped.
            assertEquals(shown, ((TextView) picker.findViewById(level)).getText().toString());
        }
        // Confirms the three choices, which the form then shows joined by hyphens.
        click(picker, R.id.city_select);
    }

    private static String firstRow(Dialog picker) {
        RecyclerView cities = picker.findViewById(R.id.city_list);
        // An empty adapter yields an empty string, so the wait in pickRegion stays false instead
        // of failing while a level is still loading.
        if (cities.getAdapter().getItemCount() == 0) {
            return "";
        }
        try {
            return ((TextView) row(list(picker.findViewById(android.R.id.content), R.id.city_list, 1), 0)).getText().toString();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void addAnAddressThroughTheCityPicker() throws Exception {
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity listActivity = controller.get();
        // The empty view turns visible once the member's empty list has loaded, so the add button
        // is tapped only after that.
        waitFor(() -> listActivity.findViewById(R.id.address_empty).getVisibility() == View.VISIBLE);
        click(listActivity, R.id.btn_add_address);
        Intent add = nextStarted(listActivity, AddAddressActivity.class);

        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        type(activity, R.id.consignee_name, "张三");
        type(activity, R.id.consignee_phone, "13912345678");
        type(activity, R.id.address_detail, "体育西路1号");
        pickRegion(activity);
        assertEquals("广东省-广州市-天河区", text(activity, R.id.address_province));
        click(activity, R.id.address_submit);
        // Submitting saves over the network, so the test waits for the form to close itself before
        // it reads the result code.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Hands the list screen the form's RESULT_OK, which makes it load the list again and show
        // the new row.
        shadowOf(listActivity).receiveResult(add, Activity.RESULT_OK, null);
        RecyclerView rows = list(listActivity.getWindow().getDecorView(), R.id.address_rcv, 1);
        assertEquals("张三", ((TextView) row(rows, 0).findViewById(R.id.address_list_name)).getText().toString());
        // The list joins province, city, county and detail with no separator, unlike the hyphens
        // in the form's region field.
        assertEquals("广东省广州市天河区体育西路1号",
                ((TextView) row(rows, 0).findViewById(R.id.address_list_detail)).getText().toString());
    }

    /** Answers every request the picker has made and taps the row of that name. */
    private static void choose(List<Runnable> held, Dialog picker, String name) throws InterruptedException {
        // Runs every held request task, then idles the main looper so their answers reach the
        // picker's list.
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list(picker.findViewById(android.R.id.content), R.id.city_list, 1);
        // Scans all rows for the wanted name instead of taking the first, so a level can be
        // checked for one given entry.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (name.equals(((TextView) row(rows, i)).getText().toString())) {
                row(rows, i).performClick();
                return;
            }
        }
        // Reports the first row shown, which tells apart a level that never loaded from one that
        // loaded other entries.
        throw new AssertionError(name + " is not listed but " + firstRow(picker));
    }

    @Test
    public void anotherProvinceDropsTheCityAndCountyChosenBefore() throws Exception {
        // Holding requests from here on lets choose decide when the answer for each picker level
        // arrives.
        List<Runnable> held = holdRequests();
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        click(activity, R.id.address_province);
        Dialog picker = dialog(activity, "citySelector");
        choose(held, picker, "广东省");
        choose(held, picker, "广州市");
        choose(held, picker, "天河区");
        // Goes back to the province level with a city and a county already chosen.
        click(picker, R.id.province);
        choose(held, picker, "浙江省");
        // The county tab must now show the new province's cities, because the earlier city was
        // dropped; choose below fails if the old city's counties are listed instead.
        click(picker, R.id.county);
        choose(held, picker, "杭州市");
        choose(held, picker, "西湖区");
        click(picker, R.id.city_select);
        assertEquals("浙江省-杭州市-西湖区", text(activity, R.id.address_province));
    }

    @Test
    public void editAnAddressMakeItTheDefaultThenDeleteIt() throws Exception {
        saveAddress("旧默认", true);
        saveAddress("李四", false);
        AddressListActivity listActivity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // Waits for both saved rows; row 1 is the second address, the one that is not the default.
        RecyclerView rows = list(listActivity.getWindow().getDecorView(), R.id.address_rcv, 2);
        row(rows, 1).findViewById(R.id.address_editor).performClick();
        Intent edit = nextStarted(listActivity, AddAddressActivity.class);

        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        assertEquals("李四", text(activity, R.id.consignee_name));
        type(activity, R.id.consignee_name, "李四四");
        ((Switch) activity.findViewById(R.id.is_default_address)).setChecked(true);
        // editor_finish saves the edit, including the default switch that was turned on above.
        click(activity, R.id.editor_finish);
        waitFor(activity::isFinishing);

        List<AddressBean> saved = serverAddresses();
        assertEquals("李四四", saved.get(1).getName());
        assertTrue(saved.get(1).isIsDefault());
        // Only one address stays the default: making the second one default clears the flag on the
        // first.
        assertFalse("the other default is unset", saved.get(0).isIsDefault());

        // The same edit Intent opens the form again, this time for the deletion path.
        activity = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        click(activity, R.id.address_delete);
        // Delete first asks for confirmation in a dialog fragment tagged dialog.
        click(dialog(activity, "dialog"), R.id.btn_manager_positive);
        AddAddressActivity deleting = activity;
        waitFor(deleting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(deleting).getResultCode());
        // Of the two saved addresses only the first remains.
        assertEquals(1, serverAddresses().size());
    }

    @Test
    public void anEmptyNamePhoneOrRegionStopsTheSave() throws Exception {
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Each submit stops at the first field that is still empty, in the order name, phone,
        // region, and shows one toast for it.
        click(activity, R.id.address_submit);
        waitForToast("联系人必须填写");
        type(activity, R.id.consignee_name, "张三");
        click(activity, R.id.address_submit);
        waitForToast("联系人号码必须填写");
        type(activity, R.id.consignee_phone, "13912345678");
        type(activity, R.id.address_detail, "体育西路1号");
        click(activity, R.id.address_submit);
        // The detail line is filled but no region was picked, so this last toast still blocks the
        // save.
        waitForToast("请完善地址详情");
        assertFalse(activity.isFinishing());
        // No address reached the server.
        assertTrue(serverAddresses().isEmpty());
    }

    @Test
    public void chooseAnAddressForAnOrder() throws Exception {
        saveAddress("王五", true);
        // isResult turns the list into a chooser: tapping a row returns that address instead of
        // opening the editor.
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class,
                new Intent().putExtra("isResult", true)).setup().get();
        row(list(activity.getWindow().getDecorView(), R.id.address_rcv, 1), 0).performClick();

        // The tap finishes the screen at once, with no request to wait for.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen address comes back as a Serializable extra under the key address.
        AddressBean chosen = (AddressBean) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        assertEquals("王五", chosen.getName());
    }
}
