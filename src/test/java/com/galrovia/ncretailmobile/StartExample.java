package com.galrovia.ncretailmobile;

import com.galrovia.ncretailmobile.wdgen.StartTest;
import com.galrovia.stubs.CashRegisterServer;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import org.h2.tools.Server;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the host's part. Starts the database server and the cash register stand-in on this
 * machine, seeds them (src/test/resources/seed.sql), saves the connection settings as the device holds them,
 * launches the launcher activity under Robolectric, plays a user (first user, password 1234, table 1, 3 covers)
 * and prints each screen and message. Not run by `mvn test`: -Dtest=StartExample runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test public void start() throws Exception {
        Server h2 = StartTest.base();
        CashRegisterServer caisse = new CashRegisterServer();
        int portCaisse = caisse.start(0);
        try {
            System.out.println("Database server: 127.0.0.1:" + h2.getPort() + ", cash register: 127.0.0.1:" + portCaisse);
            WDCollProcAndroid.contexteApplication = RuntimeEnvironment.getApplication();
            StartTest.parametres(h2.getPort(), portCaisse);
            StartTest.lancer(0, "1234", System.out::println);
        } finally {
            caisse.stop();
            h2.stop();
        }
    }
}
