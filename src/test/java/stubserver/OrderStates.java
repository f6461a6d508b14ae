package stubserver;

/**
 * Test code only: the app builds no payment, so a test that needs a paid or finished order sets
 * its state here, in the running stand-in's store.
 */
public final class OrderStates {

    private OrderStates() {
    }

    /** Sets the orderStatus of the user's newest drafting ("代书") or contract-template order. */
    public static void setNewest(BackendServer server, String phone, boolean contract, int status) {
        Store.User u = server.store.usersByPhone.get(phone);
        (contract ? u.contractOrders : u.allographOrders).get(0).put("orderStatus", status);
    }
}
