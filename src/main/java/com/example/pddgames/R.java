package com.example.pddgames;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034227;
        public static int purple_200 = 2131034937;
        public static int purple_500 = 2131034938;
        public static int purple_700 = 2131034939;
        public static int teal_200 = 2131034952;
        public static int teal_700 = 2131034953;
        public static int white = 2131034956;

        private color() {
        }
    }

    public static final class drawable {
        public static int answer_button = 2131165304;
        public static int back_button = 2131165307;
        public static int button_back = 2131165316;
        public static int button_exit = 2131165317;
        public static int button_rate_primary = 2131165318;
        public static int button_rate_secondary = 2131165319;
        public static int category_background = 2131165320;
        public static int description_background = 2131165351;
        public static int development_banner = 2131165357;
        public static int dialog_background = 2131165358;
        public static int dialog_rate_background = 2131165359;
        public static int difficulty_background = 2131165360;
        public static int error_image = 2131165361;
        public static int ic_audio_off = 2131165365;
        public static int ic_audio_on = 2131165366;
        public static int ic_game_exam = 2131165375;
        public static int ic_game_faults = 2131165376;
        public static int ic_game_markings = 2131165377;
        public static int ic_game_match = 2131165378;
        public static int ic_game_regulator = 2131165379;
        public static int ic_game_rules = 2131165380;
        public static int ic_game_signs = 2131165381;
        public static int ic_game_stats = 2131165382;
        public static int ic_game_tickets = 2131165383;
        public static int ic_launcher_background = 2131165385;
        public static int ic_launcher_foreground = 2131165386;
        public static int ic_rate_star = 2131165394;
        public static int ic_reset_stats = 2131165395;
        public static int image_border = 2131165397;
        public static int item_category_background = 2131165399;
        public static int item_rule_background = 2131165400;
        public static int placeholder_image = 2131165565;
        public static int rounded_button = 2131165566;
        public static int rule_number_background = 2131165567;
        public static int search_background = 2131165568;
        public static int selected_border = 2131165569;
        public static int tickets_background = 2131165571;

        private drawable() {
        }
    }

    public static final class id {
        public static int aboutLinkApp = 2131296270;
        public static int aboutLinkFeedback = 2131296271;
        public static int aboutLinkPrivacy = 2131296272;
        public static int aboutLinkSupport = 2131296273;
        public static int aboutVersionText = 2131296274;
        public static int answerStatus = 2131296345;
        public static int audioButton = 2131296351;
        public static int backButton = 2131296356;
        public static int categoryIcon = 2131296373;
        public static int categoryImage = 2131296374;
        public static int categoryList = 2131296375;
        public static int categoryName = 2131296376;
        public static int categoryTitle = 2131296377;
        public static int closeButton = 2131296394;
        public static int contentExam = 2131296402;
        public static int contentMatch = 2131296403;
        public static int contentRegulator = 2131296405;
        public static int correctCountText = 2131296409;
        public static int descriptionList = 2131296426;
        public static int descriptionText = 2131296427;
        public static int difficultyButton = 2131296434;
        public static int difficultyEasy = 2131296435;
        public static int difficultyExtreme = 2131296436;
        public static int difficultyHard = 2131296437;
        public static int difficultyMedium = 2131296438;
        public static int difficultyNote = 2131296439;
        public static int difficultyRadioGroup = 2131296440;
        public static int emptyStatsText = 2131296467;
        public static int examConfirmButton = 2131296473;
        public static int examExitButton = 2131296474;
        public static int examOptionsContainer = 2131296475;
        public static int examQuestionImage = 2131296476;
        public static int examQuestionNumbers = 2131296477;
        public static int examQuestionText = 2131296478;
        public static int examResultExitButton = 2131296479;
        public static int examResultGoToTicket = 2131296480;
        public static int examResultList = 2131296481;
        public static int examResultSummary = 2131296482;
        public static int examResultTitle = 2131296483;
        public static int examStartButton = 2131296484;
        public static int examStatsCorrect = 2131296485;
        public static int examStatsQuestionAnswer = 2131296486;
        public static int examStatsQuestionNumber = 2131296487;
        public static int examStatsQuestionsContainer = 2131296488;
        public static int examStatsResult = 2131296489;
        public static int examStatsTicket = 2131296490;
        public static int examStatsTime = 2131296491;
        public static int examTicketInfo = 2131296492;
        public static int examTicketNumber = 2131296493;
        public static int examTimer = 2131296494;
        public static int examTitle = 2131296495;
        public static int exitButton = 2131296496;
        public static int faultDescription = 2131296501;
        public static int faultNumber = 2131296502;
        public static int faultPenalty = 2131296503;
        public static int faultTitle = 2131296504;
        public static int faultsList = 2131296505;
        public static int foundSignsContainer = 2131296520;
        public static int gameCard = 2131296524;
        public static int gameDescription = 2131296525;
        public static int gameGrid = 2131296526;
        public static int gameIcon = 2131296527;
        public static int gameTitle = 2131296528;
        public static int goButton = 2131296532;
        public static int laterButton = 2131296580;
        public static int main = 2131296594;
        public static int markingContent = 2131296595;
        public static int markingDescription = 2131296596;
        public static int markingImage = 2131296597;
        public static int markingName = 2131296598;
        public static int markingNumber = 2131296599;
        public static int markingPenalty = 2131296600;
        public static int markingProhibition = 2131296601;
        public static int markingTitle = 2131296602;
        public static int markingsList = 2131296603;
        public static int neverButton = 2131296735;
        public static int numberText = 2131296746;
        public static int officialSourceLink = 2131296748;
        public static int okButton = 2131296749;
        public static int overlayMessagesContainer = 2131296768;
        public static int progressText = 2131296786;
        public static int questionContainer = 2131296789;
        public static int questionDetailCorrectAnswer = 2131296790;
        public static int questionDetailExplanation = 2131296791;
        public static int questionDetailImage = 2131296792;
        public static int questionDetailOptions = 2131296793;
        public static int questionDetailText = 2131296794;
        public static int questionImage = 2131296795;
        public static int questionList = 2131296796;
        public static int questionNumber = 2131296797;
        public static int questionNumberDisplay = 2131296798;
        public static int questionNumberItem = 2131296799;
        public static int questionText = 2131296800;
        public static int rateButton = 2131296802;
        public static int regulatorImage = 2131296806;
        public static int resetDialogsButton = 2131296808;
        public static int resultAnswerText = 2131296809;
        public static int resultMessageText = 2131296810;
        public static int resultQuestionNumber = 2131296811;
        public static int resultQuestionText = 2131296812;
        public static int ruleContent = 2131296822;
        public static int ruleNumber = 2131296823;
        public static int ruleTitle = 2131296824;
        public static int rulesList = 2131296825;
        public static int searchEditText = 2131296836;
        public static int signContent = 2131296856;
        public static int signDescription = 2131296857;
        public static int signGrid = 2131296858;
        public static int signId = 2131296859;
        public static int signImage = 2131296860;
        public static int signList = 2131296861;
        public static int signName = 2131296862;
        public static int signNumber = 2131296863;
        public static int signPenalty = 2131296864;
        public static int signProhibition = 2131296865;
        public static int signProhibitions = 2131296866;
        public static int signTitle = 2131296867;
        public static int signalDescriptionText = 2131296868;
        public static int signalDirection = 2131296869;
        public static int signalImage = 2131296870;
        public static int signalName = 2131296871;
        public static int signalNameText = 2131296872;
        public static int signalShortDescription = 2131296873;
        public static int signsList = 2131296874;
        public static int statsAccuracy = 2131296902;
        public static int statsBestTime = 2131296903;
        public static int statsDifficulty = 2131296904;
        public static int statsExitButton = 2131296905;
        public static int statsGameName = 2131296906;
        public static int statsLosses = 2131296907;
        public static int statsResetButton = 2131296908;
        public static int statsTotalGames = 2131296909;
        public static int statsWins = 2131296910;
        public static int stopButton = 2131296912;
        public static int tabExam = 2131296917;
        public static int tabIndicator = 2131296918;
        public static int tabMatch = 2131296919;
        public static int tabRegulator = 2131296921;
        public static int taskText = 2131296935;
        public static int ticketCount = 2131296952;
        public static int ticketDetailTitle = 2131296953;
        public static int ticketList = 2131296954;
        public static int ticketNumber = 2131296955;
        public static int ticketsButton = 2131296956;
        public static int timerText = 2131296958;
        public static int versionButton = 2131296986;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_exam = 2131492893;
        public static int activity_exam_game = 2131492894;
        public static int activity_exam_result = 2131492895;
        public static int activity_exam_start = 2131492896;
        public static int activity_exam_ticket_detail = 2131492897;
        public static int activity_fault_categories = 2131492898;
        public static int activity_fault_detail = 2131492899;
        public static int activity_game = 2131492900;
        public static int activity_main = 2131492901;
        public static int activity_marking_categories = 2131492902;
        public static int activity_marking_detail = 2131492903;
        public static int activity_markings = 2131492904;
        public static int activity_question_detail = 2131492905;
        public static int activity_regulator_game = 2131492906;
        public static int activity_rules = 2131492907;
        public static int activity_rules_detail = 2131492908;
        public static int activity_sign_categories = 2131492909;
        public static int activity_sign_list = 2131492910;
        public static int activity_stats = 2131492911;
        public static int activity_ticket_detail = 2131492912;
        public static int activity_tickets = 2131492913;
        public static int dialog_about = 2131492939;
        public static int dialog_difficulty = 2131492940;
        public static int dialog_fault_detail = 2131492941;
        public static int dialog_link_colors = 2131492942;
        public static int dialog_marking_detail = 2131492943;
        public static int dialog_rate_app = 2131492944;
        public static int dialog_rule_detail = 2131492945;
        public static int dialog_sign_detail = 2131492946;
        public static int item_category = 2131492949;
        public static int item_description = 2131492950;
        public static int item_exam_question_number = 2131492951;
        public static int item_exam_result = 2131492952;
        public static int item_exam_stats = 2131492953;
        public static int item_exam_stats_question = 2131492954;
        public static int item_fault_category = 2131492955;
        public static int item_fault_search = 2131492956;
        public static int item_game_card = 2131492957;
        public static int item_marking = 2131492958;
        public static int item_marking_category = 2131492959;
        public static int item_marking_search = 2131492960;
        public static int item_question = 2131492961;
        public static int item_question_exam = 2131492962;
        public static int item_regulator_description = 2131492963;
        public static int item_regulator_image = 2131492964;
        public static int item_rule = 2131492965;
        public static int item_rule_category = 2131492966;
        public static int item_sign_category = 2131492967;
        public static int item_sign_detail = 2131492968;
        public static int item_sign_image = 2131492969;
        public static int item_sign_search = 2131492970;
        public static int item_stats = 2131492971;
        public static int item_ticket = 2131492972;
        public static int item_ticket_question = 2131492973;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foregraund = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int correct = 2131755008;
        public static int exam_failed = 2131755009;
        public static int start = 2131755013;
        public static int tick = 2131755014;
        public static int timeout = 2131755015;
        public static int whistle = 2131755016;
        public static int win = 2131755017;
        public static int wrong = 2131755018;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int correct = 2131820609;
        public static int correct_count_default = 2131820610;
        public static int difficulty_selection = 2131820648;
        public static int exit = 2131820651;
        public static int exit_description = 2131820652;
        public static int game_lose_exit = 2131820656;
        public static int game_lose_message = 2131820657;
        public static int game_lose_retry = 2131820658;
        public static int game_lose_title = 2131820659;
        public static int game_title = 2131820660;
        public static int game_win_button = 2131820661;
        public static int game_win_message = 2131820662;
        public static int game_win_title = 2131820663;
        public static int go = 2131820664;
        public static int progress_default = 2131820809;
        public static int result_default = 2131820810;
        public static int signal_description_default = 2131820817;
        public static int signal_image_description = 2131820818;
        public static int signal_name_default = 2131820819;
        public static int skip = 2131820820;
        public static int stop = 2131820822;
        public static int task_default = 2131820823;
        public static int timer_default = 2131820824;
        public static int version_info = 2131820825;
        public static int wrong = 2131820826;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_PDDGames = 2131886201;
        public static int Theme_PDDGames = 2131886735;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
