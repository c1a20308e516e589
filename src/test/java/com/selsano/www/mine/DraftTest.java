package com.selsano.www.mine;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.selsano.www.StandInRunner;
@RunWith(StandInRunner.class)
public class DraftTest {
    @Test public void login() { System.out.println("uid " + DraftLogin.login("13800000001", "male")); }
}
