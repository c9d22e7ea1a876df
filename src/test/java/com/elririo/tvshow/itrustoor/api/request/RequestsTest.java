/*
 * Sends each API request class through the app's Volley queue to the cloud script and checks the
 * decoded answer. post clears the shared answer, sets the request body, queues the request and
 * waits on the main looper until a listener stores something. Success and error both land in the
 * same AtomicReference, so an error shows up as a ClassCastException or a failed assertion rather
 * than a timeout. The three tests cover box requests, per-user school requests and the audit
 * request.
 */
package com.elririo.tvshow.itrustoor.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Response;
import com.elririo.tvshow.itrustoor.Cloud;
import com.elririo.tvshow.itrustoor.ITApplication;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.Attends;
import com.elririo.tvshow.itrustoor.api.entity.Audit;
import com.elririo.tvshow.itrustoor.api.entity.CardTicket;
import com.elririo.tvshow.itrustoor.api.entity.Check;
import com.elririo.tvshow.itrustoor.api.entity.Food;
import com.elririo.tvshow.itrustoor.api.entity.FoodResponse;
import com.elririo.tvshow.itrustoor.api.entity.HeartBeat;
import com.elririo.tvshow.itrustoor.api.entity.HeartBeatResponse;
import com.elririo.tvshow.itrustoor.api.entity.Honor;
import com.elririo.tvshow.itrustoor.api.entity.HonorResponse;
import com.elririo.tvshow.itrustoor.api.entity.Login;
import com.elririo.tvshow.itrustoor.api.entity.Notice;
import com.elririo.tvshow.itrustoor.api.entity.NoticeResponse;
import com.elririo.tvshow.itrustoor.api.entity.UpdateTable;
import com.elririo.tvshow.itrustoor.api.entity.UploadIp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** Each request class posts its body to the cloud stand-in and hands back its typed answer. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    /**
     * Shared by both listeners; null means no answer yet, which is why post resets it before each
     * request.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();
    private final Response.ErrorListener failed = answer::set;

    @BeforeClass
    public static void cloud() throws Exception {
        Cloud.start();
    }

    /**
     * Generic so that one method reference can serve as a listener of any response type.
     */
    private <T> Response.Listener<T> ok() {
        return answer::set;
    }

    @SuppressWarnings("unchecked")
    private <T> APIResponse<T> post(APIRequest<APIResponse<T>> request, Object body) throws Exception {
        answer.set(null);
        request.setRequestBody(body);
        ITApplication.getInstance().getReQuestQueue().add(request);
        Cloud.await(() -> answer.get() != null);
        return (APIResponse<T>) answer.get();
    }

    @Test
    public void boxRequestsPostTheirFormsAndReadTheAnswers() throws Exception {
        HeartBeat heartBeat = new HeartBeat();
        heartBeat.setSn("SN001");
        APIResponse<HeartBeatResponse> beat = post(new HeartBeatRequest(ok(), failed), heartBeat);
        // The heartbeat answer carries a server time, and only its being positive is checked.
        assertTrue(beat.getData().get(0).getStime() > 0);

        UpdateTable card = new UpdateTable();
        card.setTable("chd_card");
        card.setTime("2020-01-01 00:00:00");
        UpdateTable student = new UpdateTable();
        student.setTable("chd_student");
        student.setTime("2020-12-01 00:00:00");
        Check check = new Check();
        check.setSch_id(1L);
        check.setTables(Arrays.asList(card, student));
        APIResponse<UpdateTable> tables = post(new CheckRequest(ok(), failed), check);
        // Two tables are sent with their times, and only chd_card is expected back.
        assertEquals(1, tables.getData().size());
        assertEquals("chd_card", tables.getData().get(0).getTable());

        Attends attends = new Attends();
        attends.setCard("0001234567");
        assertEquals("0001234567", post(new AttendsRequest(ok(), failed), attends).getData().get(0).getCard());

        // nanoTime modulo 10^10 gives a card number of up to ten digits that changes between runs,
        // so the first ticket post succeeds on a fresh card and the identical second post is
        // expected to get code 1105. For example, a nanoTime of 123456789012345 gives
        // card=6789012345.
        String parame = "?sys=KND&card=" + System.nanoTime() % 10000000000L + "&sch_id=1";
        assertTrue(post(new CardTicketRequest(parame, ok(), failed), new CardTicket()).isOK());
        assertEquals(1105, post(new CardTicketRequest(parame, ok(), failed), new CardTicket()).getCode());

        assertTrue(post(new UploadIpRequest(ok(), failed), new UploadIp()).isOK());
    }

    @Test
    public void schoolRequestsAnswerForTheUsersSchool() throws Exception {
        Notice notice = new Notice();
        notice.setUsername("teacher1");
        APIResponse<NoticeResponse> notices = post(new NoticeRequest(ok(), failed), notice);
        assertEquals("2020-09-10 10:30:00", notices.getData().get(0).getCreateDate());
        Food food = new Food();
        food.setUsername("teacher2");
        APIResponse<FoodResponse> foods = post(new FoodRequest(ok(), failed), food);
        assertEquals("面条 Noodles", foods.getData().get(0).getFood());
        Honor honor = new Honor();
        honor.setUsername("teacher1");
        APIResponse<HonorResponse> honors = post(new HonorRequest(ok(), failed), honor);
        assertTrue(honors.getData().get(0).getHonor().startsWith("三年二班"));

        Login login = new Login();
        login.setUsername("teacher1");
        login.setPassword("123456");
        assertTrue(post(new LoginRequest(ok(), failed), login).isOK());
        login.setPassword("wrong");
        // A wrong password still comes back as an APIResponse through the success listener, with
        // code 1003, so it is read like any other answer.
        assertEquals(1003, post(new LoginRequest(ok(), failed), login).getCode());
    }

    @Test
    public void auditPostsItsBodyAsJson() throws Exception {
        Audit audit = new Audit();
        audit.setSys("KND");
        audit.setSch_id(1);
        audit.setCards("0001234567,0000000001");
        // The first record of the answer carries only the first card of the comma-separated list
        // that was sent.
        assertEquals("0001234567", post(new AuditRequest(ok(), failed), audit).getData().get(0).getCards());
    }
}
