package unnamed;

import lucent.launch.Launcher;

import org.junit.After;
import org.junit.Before;

/**
 * For tests whose every test runs against a fresh device stand-in and the manager started on it as its
 * user starts it (Manager.launch, behind the licence check StandIn passes); both are stopped after.
 */
public abstract class RunningManager {
    protected StandIn standIn;
    protected ManagerApplet app;

    @Before
    public void launchManager() throws Exception {
        standIn = new StandIn();
        app = Manager.launch(standIn.port);
    }

    @After
    public void closeManager() throws Exception {
        Launcher.destrotyGroup(app, false);
        standIn.agent.stop();
    }

    /** The value the device stand-in holds for the OID. */
    protected Object device(String oid) throws Exception {
        return standIn.session.get(new Oid(oid)).getValue();
    }
}
