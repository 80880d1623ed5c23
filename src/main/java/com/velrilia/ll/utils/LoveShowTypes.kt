/*
 * Builds a fixed group of strings, each obtained at class initialization by passing a Long to
 * r.Ooooooooooo_2.Ooooooooooo rather than written as a literal. The named constants are private,
 * so code outside the object can reach these values only through the public types set. Because all
 * properties are plain initialized vals of one object, every conversion call runs once, in
 * declaration order, when the object is first accessed. Nothing here is recomputed or changed
 * afterwards through the declared types.
 */
package com.velrilia.ll.utils

/**
 * As a Kotlin object this is a lazily created singleton: the JVM runs every property initializer
 * below, top to bottom, the first time any member is touched, and class initialization makes that
 * run once even under concurrent first access. If any conversion call throws during that run, the
 * first access fails with ExceptionInInitializerError and later accesses fail with
 * NoClassDefFoundError. So one faulty argument makes types unusable as well.
 */
object LoveShowTypes {
    /**
     * Each constant holds whatever string the call returns for its Long argument, and its type is
     * inferred from that return type. The property name plays no part in the value. Renaming a
     * constant leaves the runtime string unchanged, while editing the Long changes it. These calls
     * run before types is built because they are declared earlier, so any side effect of the
     * conversion call happens for them first.
     */
    private val TYPE_CALL_AUDIT_BLACK_SCREEN = r.Ooooooooooo_2.Ooooooooooo(-5266959768504638912L)
    private val TYPE_CHAT_REMINDER_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266959871583854016L)
    private val TYPE_EMPTY_LAYOUT_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266959953188232640L)
    private val TYPE_FACELESS_DIALOG = r.Ooooooooooo_2.Ooooooooooo(-5266960030497643968L)
    private val TYPE_FACELESS_TOAST = r.Ooooooooooo_2.Ooooooooooo(-5266960107807055296L)
    private val TYPE_GIFT_CUSTOM_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266960180821499328L)
    private val TYPE_GIFT_MSG_NOTIFY = r.Ooooooooooo_2.Ooooooooooo(-5266960253835943360L)
    private val TYPE_GIFT_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266960326850387392L)
    private val TYPE_HANGOUT_COUNT_DOWN = r.Ooooooooooo_2.Ooooooooooo(-5266960374095027648L)
    private val TYPE_FRIEND_CIRCLE_NOTIFY_RECEIVER = r.Ooooooooooo_2.Ooooooooooo(-5266960459994373568L)
    private val TYPE_FRIEND_CIRCLE_NOTIFY = r.Ooooooooooo_2.Ooooooooooo(-5266960588843392448L)
    private val TYPE_LOOKED_ME_UNREAD_NOTIFY = r.Ooooooooooo_2.Ooooooooooo(-5266960683332672960L)
    private val TYPE_LOOK_HOME_PAGE_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266960786411888064L)
    private val TYPE_CALL_MISSED_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266960868016266688L)
    private val TYPE_AUTHENTICATION_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266960941030710720L)
    private val TYPE_NEW_BE_LOOKED = r.Ooooooooooo_2.Ooooooooooo(-5266961031225023936L)
    private val TYPE_ONLINE_REMIND_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266961095649533376L)
    private val TYPE_RANDOM_CALL_VIDEO_RECEIVE_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266961177253912000L)
    private val TYPE_RANDOM_MATCH_VIDEO_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266961301807963584L)
    private val TYPE_RECHARGE_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266961400592211392L)
    private val TYPE_RECHARGE_REWARD_DIAMOND = r.Ooooooooooo_2.Ooooooooooo(-5266961465016720832L)
    private val TYPE_RECHARGE_REWARD_FREE_MSG_CARD = r.Ooooooooooo_2.Ooooooooooo(-5266961572390903232L)
    private val TYPE_RECHARGE_REWARD_FREE_VIDEO_CARD = r.Ooooooooooo_2.Ooooooooooo(-5266961696944954816L)
    private val TYPE_REGISTER_REWARD_DIAMOND = r.Ooooooooooo_2.Ooooooooooo(-5266961830088940992L)
    private val TYPE_REGISTER_REWARD_FREE_MSG_CARD = r.Ooooooooooo_2.Ooooooooooo(-5266961937463123392L)
    private val TYPE_REGISTER_REWARD_FREE_VIDEO_CARD = r.Ooooooooooo_2.Ooooooooooo(-5266962062017174976L)
    private val TYPE_REMAIN_NOT_ENOUGH = r.Ooooooooooo_2.Ooooooooooo(-5266962195161161152L)
    private val TYPE_REMIND_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266962276765539776L)
    private val TYPE_SERVICE_AUTO_REPLY = r.Ooooooooooo_2.Ooooooooooo(-5266962332600114624L)
    private val TYPE_TASK_REWARD_DIAMOND = r.Ooooooooooo_2.Ooooooooooo(-5266962418499460544L)
    private val TYPE_VIDEO_EVALUATE = r.Ooooooooooo_2.Ooooooooooo(-5266962508693773760L)
    private val TYPE_VIOLATION_DIALOG = r.Ooooooooooo_2.Ooooooooooo(-5266962581708217792L)
    private val TYPE_HANGOUT_FAKE_CALL = r.Ooooooooooo_2.Ooooooooooo(-5266962663312596416L)
    private val TYPE_WEAK_RELATIONSHIP_REMINDER = r.Ooooooooooo_2.Ooooooooooo(-5266962744916975040L)

    /**
     * This second group follows exactly the same pattern as the first. The blank line separating
     * the groups is only visual and has no effect on initialization order, which still runs
     * straight through from the first constant to the last.
     */
    private val TYPE_RC_VST_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266962865176059328L)
    private val TYPE_RC_INTERCEPT_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266962908125732288L)
    private val TYPE_RC_TXT_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266962976845209024L)
    private val TYPE_RC_IMG_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963019794881984L)
    private val TYPE_RC_VC_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963062744554944L)
    private val TYPE_RC_CONTACT_NTF = r.Ooooooooooo_2.Ooooooooooo(-5266963101399260608L)
    private val TYPE_RC_BURN_NOTICE_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963161528802752L)
    private val TYPE_RC_GIF_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963234543246784L)
    private val TYPE_RC_HS_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963277492919744L)
    private val TYPE_RC_REC_NTF = r.Ooooooooooo_2.Ooooooooooo(-5266963316147625408L)
    private val TYPE_RC_HDIV = r.Ooooooooooo_2.Ooooooooooo(-5266963359097298368L)
    private val TYPE_RC_HQVC_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963393457036736L)
    private val TYPE_RC_INFO_NTF = r.Ooooooooooo_2.Ooooooooooo(-5266963440701676992L)
    private val TYPE_RC_LOG_CMD_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963487946317248L)
    private val TYPE_RC_MSG_EX_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963543780892096L)
    private val TYPE_RC_PROFILE_NTF = r.Ooooooooooo_2.Ooooooooooo(-5266963595320499648L)
    private val TYPE_RC_QUERY_CONT_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963655450041792L)
    private val TYPE_RC_QUERY_UID_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963724169518528L)
    private val TYPE_RC_READ_NTF = r.Ooooooooooo_2.Ooooooooooo(-5266963788594027968L)
    private val TYPE_RC_RR_REQ_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963835838668224L)
    /**
     * Wrapping this initializer across two lines changes nothing; it is evaluated in the same
     * position of the declaration sequence as if it were on one line.
     */
    private val TYPE_RC_RR_RSP_MSG =
        r.Ooooooooooo_2.Ooooooooooo(-5266963887378275776L)
    private val TYPE_RC_RS_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266963938917883328L)
    private val TYPE_RC_RC_CMD = r.Ooooooooooo_2.Ooooooooooo(-5266963977572588992L)
    private val TYPE_RC_RC_NTF = r.Ooooooooooo_2.Ooooooooooo(-5266964016227294656L)
    private val TYPE_RC_REFERENCE_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266964054882000320L)
    private val TYPE_RC_IMG_TEXT_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266964123601477056L)
    private val TYPE_RC_SIGHT_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266964183731019200L)
    private val TYPE_RC_SP_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266964235270626752L)
    private val TYPE_RC_SRS_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266964273925332416L)
    private val TYPE_RC_VC_ACCEPT = r.Ooooooooooo_2.Ooooooooooo(-5266964316875005376L)
    private val TYPE_RC_VC_HANGUP = r.Ooooooooooo_2.Ooooooooooo(-5266964368414612928L)
    private val TYPE_RC_VC_INVITE = r.Ooooooooooo_2.Ooooooooooo(-5266964419954220480L)
    private val TYPE_RC_VC_MODIFY_MEM = r.Ooooooooooo_2.Ooooooooooo(-5266964471493828032L)
    private val TYPE_RC_VC_RINGING = r.Ooooooooooo_2.Ooooooooooo(-5266964535918337472L)
    private val TYPE_RC_VC_SUMMARY = r.Ooooooooooo_2.Ooooooooooo(-5266964591752912320L)
    /**
     * This is the last private constant initialized before types, so every named value already
     * exists when the set is built. The set does not refer to these properties, though; it calls
     * the conversion function again with its own arguments.
     */
    private val TYPE_RC_MACE_MSG = r.Ooooooooooo_2.Ooooooooooo(-5266964647587487168L)

    /**
     * mutableSetOf evaluates its arguments left to right and returns a LinkedHashSet, so iteration
     * follows argument order and contains is a hash lookup. Equal strings collapse into one entry.
     * For example, if two different Long arguments produced the same text, the set would hold one
     * fewer element than there are arguments. The declared type is the read-only Set<String>, so
     * callers holding this reference get only lookup and iteration, even though the backing object
     * is mutable. A value missing from this list makes contains return false.
     */
    val types: Set<String> = mutableSetOf(
        r.Ooooooooooo_2.Ooooooooooo(-5266964694832127424L),
        r.Ooooooooooo_2.Ooooooooooo(-5266964797911342528L), r.Ooooooooooo_2.Ooooooooooo(-5266964879515721152L),
        r.Ooooooooooo_2.Ooooooooooo(-5266964956825132480L), r.Ooooooooooo_2.Ooooooooooo(-5266965034134543808L),
        r.Ooooooooooo_2.Ooooooooooo(-5266965107148987840L), r.Ooooooooooo_2.Ooooooooooo(-5266965180163431872L),
        r.Ooooooooooo_2.Ooooooooooo(-5266965253177875904L), r.Ooooooooooo_2.Ooooooooooo(-5266965300422516160L),
        r.Ooooooooooo_2.Ooooooooooo(-5266965386321862080L), r.Ooooooooooo_2.Ooooooooooo(-5266965515170880960L),
        r.Ooooooooooo_2.Ooooooooooo(-5266965609660161472L), r.Ooooooooooo_2.Ooooooooooo(-5266965712739376576L),
        r.Ooooooooooo_2.Ooooooooooo(-5266965794343755200L), r.Ooooooooooo_2.Ooooooooooo(-5266965867358199232L),
        r.Ooooooooooo_2.Ooooooooooo(-5266965957552512448L), r.Ooooooooooo_2.Ooooooooooo(-5266966021977021888L),
        r.Ooooooooooo_2.Ooooooooooo(-5266966103581400512L), r.Ooooooooooo_2.Ooooooooooo(-5266966228135452096L),
        r.Ooooooooooo_2.Ooooooooooo(-5266966326919699904L), r.Ooooooooooo_2.Ooooooooooo(-5266966391344209344L),
        r.Ooooooooooo_2.Ooooooooooo(-5266966498718391744L), r.Ooooooooooo_2.Ooooooooooo(-5266966623272443328L),
        r.Ooooooooooo_2.Ooooooooooo(-5266966756416429504L), r.Ooooooooooo_2.Ooooooooooo(-5266966863790611904L),
        r.Ooooooooooo_2.Ooooooooooo(-5266966988344663488L), r.Ooooooooooo_2.Ooooooooooo(-5266967121488649664L),
        r.Ooooooooooo_2.Ooooooooooo(-5266967203093028288L), r.Ooooooooooo_2.Ooooooooooo(-5266967258927603136L),
        r.Ooooooooooo_2.Ooooooooooo(-5266967344826949056L), r.Ooooooooooo_2.Ooooooooooo(-5266967435021262272L),
        r.Ooooooooooo_2.Ooooooooooo(-5266967508035706304L), r.Ooooooooooo_2.Ooooooooooo(-5266967589640084928L),
        r.Ooooooooooo_2.Ooooooooooo(-5266967671244463552L), r.Ooooooooooo_2.Ooooooooooo(-5266967791503547840L),
        r.Ooooooooooo_2.Ooooooooooo(-5266967834453220800L), r.Ooooooooooo_2.Ooooooooooo(-5266967903172697536L),
        r.Ooooooooooo_2.Ooooooooooo(-5266967946122370496L), r.Ooooooooooo_2.Ooooooooooo(-5266967989072043456L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968027726749120L), r.Ooooooooooo_2.Ooooooooooo(-5266968087856291264L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968160870735296L), r.Ooooooooooo_2.Ooooooooooo(-5266968203820408256L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968242475113920L), r.Ooooooooooo_2.Ooooooooooo(-5266968285424786880L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968319784525248L), r.Ooooooooooo_2.Ooooooooooo(-5266968367029165504L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968414273805760L), r.Ooooooooooo_2.Ooooooooooo(-5266968470108380608L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968521647988160L), r.Ooooooooooo_2.Ooooooooooo(-5266968581777530304L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968650497007040L), r.Ooooooooooo_2.Ooooooooooo(-5266968714921516480L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968762166156736L), r.Ooooooooooo_2.Ooooooooooo(-5266968813705764288L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968865245371840L), r.Ooooooooooo_2.Ooooooooooo(-5266968903900077504L),
        r.Ooooooooooo_2.Ooooooooooo(-5266968942554783168L), r.Ooooooooooo_2.Ooooooooooo(-5266968981209488832L),
        r.Ooooooooooo_2.Ooooooooooo(-5266969049928965568L), r.Ooooooooooo_2.Ooooooooooo(-5266969110058507712L),
        r.Ooooooooooo_2.Ooooooooooo(-5266969161598115264L), r.Ooooooooooo_2.Ooooooooooo(-5266969200252820928L),
        r.Ooooooooooo_2.Ooooooooooo(-5266969243202493888L), r.Ooooooooooo_2.Ooooooooooo(-5266969294742101440L),
        r.Ooooooooooo_2.Ooooooooooo(-5266969346281708992L), r.Ooooooooooo_2.Ooooooooooo(-5266969397821316544L),
        r.Ooooooooooo_2.Ooooooooooo(-5266969462245825984L), r.Ooooooooooo_2.Ooooooooooo(-5266969518080400832L),
        r.Ooooooooooo_2.Ooooooooooo(-5266969573914975680L)
    )
}
