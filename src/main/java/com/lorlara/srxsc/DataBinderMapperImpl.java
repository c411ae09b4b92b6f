/*
 * Resolves layout resource ids to the binding classes for this module's layouts, and resolves
 * root-view tags and binding-variable ids to layout ids and variable names. When the class
 * initializes, a SparseIntArray maps each R.layout id to a local number from 1 to 160.
 * getDataBinder turns the id into that number, reads the root view's tag, and in the matching
 * switch case constructs the binding only if the tag equals the literal "layout/<layout name>_0".
 * getLayoutId runs the other way, from that same tag string to the R.layout id, through a HashMap
 * built in a nested holder class, and convertBrIdToString reads nine variable names from a second
 * holder. collectDependencies returns three further mappers from other packages, and all four
 * tables are written only in static initializers and only read after that.
 */
package com.lorlara.srxsc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlara.srxsc.databinding.ABindingImpl;
import com.lorlara.srxsc.databinding.AcAgencyCenterBindingImpl;
import com.lorlara.srxsc.databinding.AcBalanceDetailsBindingImpl;
import com.lorlara.srxsc.databinding.AcBigPictureBindingImpl;
import com.lorlara.srxsc.databinding.AcBindingClientBindingImpl;
import com.lorlara.srxsc.databinding.AcCheckWebBindingImpl;
import com.lorlara.srxsc.databinding.AcComboOrderDetailsBindingImpl;
import com.lorlara.srxsc.databinding.AcCommodityDetailsBindingImpl;
import com.lorlara.srxsc.databinding.AcCommodityPurchaseBindingImpl;
import com.lorlara.srxsc.databinding.AcConfirmTheDepositBindingImpl;
import com.lorlara.srxsc.databinding.AcCredentialsToBeUploadedBindingImpl;
import com.lorlara.srxsc.databinding.AcDistributionCenterBindingImpl;
import com.lorlara.srxsc.databinding.AcDistributionRevenueDetailsBindingImpl;
import com.lorlara.srxsc.databinding.AcGenGuestCenterBindingImpl;
import com.lorlara.srxsc.databinding.AcGroupBuyBindingImpl;
import com.lorlara.srxsc.databinding.AcGroupBuySearchBindingImpl;
import com.lorlara.srxsc.databinding.AcGroupDetailsBindingImpl;
import com.lorlara.srxsc.databinding.AcGroupDetailsNewBindingImpl;
import com.lorlara.srxsc.databinding.AcGroupOrderBindingImpl;
import com.lorlara.srxsc.databinding.AcGroupPaySuccessBindingImpl;
import com.lorlara.srxsc.databinding.AcGroupSureOrderBindingImpl;
import com.lorlara.srxsc.databinding.AcHistoricalPerformanceBindingImpl;
import com.lorlara.srxsc.databinding.AcIncentivePlanBindingImpl;
import com.lorlara.srxsc.databinding.AcJointCreationApplicationBindingImpl;
import com.lorlara.srxsc.databinding.AcLianchuangUpgradeBindingImpl;
import com.lorlara.srxsc.databinding.AcListOfShipmentsBindingImpl;
import com.lorlara.srxsc.databinding.AcLoanPayment1BindingImpl;
import com.lorlara.srxsc.databinding.AcLoanPaymentBindingImpl;
import com.lorlara.srxsc.databinding.AcLoginBindingImpl;
import com.lorlara.srxsc.databinding.AcMyClientBindingImpl;
import com.lorlara.srxsc.databinding.AcMyClientNewBindingImpl;
import com.lorlara.srxsc.databinding.AcMyGiftBagBindingImpl;
import com.lorlara.srxsc.databinding.AcMyGoodsBindingImpl;
import com.lorlara.srxsc.databinding.AcMyRewardBindingImpl;
import com.lorlara.srxsc.databinding.AcOutboundGoodsBindingImpl;
import com.lorlara.srxsc.databinding.AcPackageDetailsBindingImpl;
import com.lorlara.srxsc.databinding.AcPaymentOfThePaymentBindingImpl;
import com.lorlara.srxsc.databinding.AcPlayVideoBindingImpl;
import com.lorlara.srxsc.databinding.AcPrecisionPushCenterBindingImpl;
import com.lorlara.srxsc.databinding.AcPromotionalToolsBindingImpl;
import com.lorlara.srxsc.databinding.AcPurchaseNoteBindingImpl;
import com.lorlara.srxsc.databinding.AcRechargeBindingImpl;
import com.lorlara.srxsc.databinding.AcRefundAfterSaleBindingImpl;
import com.lorlara.srxsc.databinding.AcRefundAfterSaleNewBindingImpl;
import com.lorlara.srxsc.databinding.AcSalesIncentivePlanBindingImpl;
import com.lorlara.srxsc.databinding.AcSalesTaskBindingImpl;
import com.lorlara.srxsc.databinding.AcSearchDetailsNewBindingImpl;
import com.lorlara.srxsc.databinding.AcSearchDetailsNoViewpagerBindingImpl;
import com.lorlara.srxsc.databinding.AcSendToTheCustomerBindingImpl;
import com.lorlara.srxsc.databinding.AcShipmentListBindingImpl;
import com.lorlara.srxsc.databinding.AcShoppingTrolleyBindingImpl;
import com.lorlara.srxsc.databinding.AcSpecialProductDetailsBindingImpl;
import com.lorlara.srxsc.databinding.AcSpellGroupLoadingBindingImpl;
import com.lorlara.srxsc.databinding.AcSpellMassGoodsBindingImpl;
import com.lorlara.srxsc.databinding.AcTheShippingDetailsBindingImpl;
import com.lorlara.srxsc.databinding.AcToPromoteInformationBindingImpl;
import com.lorlara.srxsc.databinding.AcUnderReviewBindingImpl;
import com.lorlara.srxsc.databinding.AcUnshippedListBindingImpl;
import com.lorlara.srxsc.databinding.AcV2RedeemRewardsBindingImpl;
import com.lorlara.srxsc.databinding.AcValueMealBindingImpl;
import com.lorlara.srxsc.databinding.AcWebBindingImpl;
import com.lorlara.srxsc.databinding.ActJingxuanBindingImpl;
import com.lorlara.srxsc.databinding.ActivityCouponNewNobarBindingImpl;
import com.lorlara.srxsc.databinding.ActivityJubaoSuccessBindingImpl;
import com.lorlara.srxsc.databinding.ActivityMessageListBindingImpl;
import com.lorlara.srxsc.databinding.ActivityOrderShippingNewBindingImpl;
import com.lorlara.srxsc.databinding.ActivityPaySuccessBindingImpl;
import com.lorlara.srxsc.databinding.ActivityPayVipSuccessBindingImpl;
import com.lorlara.srxsc.databinding.DialogChangePlanBindingImpl;
import com.lorlara.srxsc.databinding.DialogComboChangeTimeBindingImpl;
import com.lorlara.srxsc.databinding.DialogCommodityBuyBindingImpl;
import com.lorlara.srxsc.databinding.DialogEditTagBindingImpl;
import com.lorlara.srxsc.databinding.DialogExchangeBindingImpl;
import com.lorlara.srxsc.databinding.DialogGoSigninBindingImpl;
import com.lorlara.srxsc.databinding.DialogGroupBindingImpl;
import com.lorlara.srxsc.databinding.DialogGroupGoodsShareBindingImpl;
import com.lorlara.srxsc.databinding.DialogGroupShareBindingImpl;
import com.lorlara.srxsc.databinding.DialogHintBindingImpl;
import com.lorlara.srxsc.databinding.DialogHintNewBindingImpl;
import com.lorlara.srxsc.databinding.DialogHistoricalPerformanceBindingImpl;
import com.lorlara.srxsc.databinding.DialogIncomeStatementBindingImpl;
import com.lorlara.srxsc.databinding.DialogLoginHintBindingImpl;
import com.lorlara.srxsc.databinding.DialogLoginHintNewBindingImpl;
import com.lorlara.srxsc.databinding.DialogMakerMessageBindingImpl;
import com.lorlara.srxsc.databinding.DialogMemberWenhaoBindingImpl;
import com.lorlara.srxsc.databinding.DialogMemoBindingImpl;
import com.lorlara.srxsc.databinding.DialogMyYanBindingImpl;
import com.lorlara.srxsc.databinding.DialogNoramlCenterBindingImpl;
import com.lorlara.srxsc.databinding.DialogNoticeBindingImpl;
import com.lorlara.srxsc.databinding.DialogOrderPayPasswordBindingImpl;
import com.lorlara.srxsc.databinding.DialogOrderRemarkBindingImpl;
import com.lorlara.srxsc.databinding.DialogOrderTransportBindingImpl;
import com.lorlara.srxsc.databinding.DialogPasswordSetBindingImpl;
import com.lorlara.srxsc.databinding.DialogPointsRewardNewBindingImpl;
import com.lorlara.srxsc.databinding.DialogSigninLevelBindingImpl;
import com.lorlara.srxsc.databinding.DialogSigninSuccessFinishBindingImpl;
import com.lorlara.srxsc.databinding.DialogV2AfterSalesBindingImpl;
import com.lorlara.srxsc.databinding.DialogV2PlanTimeBindingImpl;
import com.lorlara.srxsc.databinding.DialogYanCenterBindingImpl;
import com.lorlara.srxsc.databinding.EmptySearchNewBindingImpl;
import com.lorlara.srxsc.databinding.FrBalanceListBindingImpl;
import com.lorlara.srxsc.databinding.FrBindingClientBindingImpl;
import com.lorlara.srxsc.databinding.FrBoutiqueBindingImpl;
import com.lorlara.srxsc.databinding.FrDevelopmentAgencyBindingImpl;
import com.lorlara.srxsc.databinding.FrDevelopmentCreationBindingImpl;
import com.lorlara.srxsc.databinding.FrExclusiveRewardsBindingImpl;
import com.lorlara.srxsc.databinding.FrFinePushAgentBindingImpl;
import com.lorlara.srxsc.databinding.FrFinePushOrderBindingImpl;
import com.lorlara.srxsc.databinding.FrGlobalDividendBindingImpl;
import com.lorlara.srxsc.databinding.FrGroupBuyBindingImpl;
import com.lorlara.srxsc.databinding.FrGroupOrderBindingImpl;
import com.lorlara.srxsc.databinding.FrMonthlyBonusBindingImpl;
import com.lorlara.srxsc.databinding.FrMonthlySalesBindingImpl;
import com.lorlara.srxsc.databinding.FrMyClientBindingImpl;
import com.lorlara.srxsc.databinding.FrMyIncomeBindingImpl;
import com.lorlara.srxsc.databinding.FrMyPrizeListBindingImpl;
import com.lorlara.srxsc.databinding.FrNewHomeBindingImpl;
import com.lorlara.srxsc.databinding.FrNewHomeV3BindingImpl;
import com.lorlara.srxsc.databinding.FrOrdinaryBindingImpl;
import com.lorlara.srxsc.databinding.FrPurePushAgentBindingImpl;
import com.lorlara.srxsc.databinding.FrRankingTaskBindingImpl;
import com.lorlara.srxsc.databinding.FrRankingTaskChildBindingImpl;
import com.lorlara.srxsc.databinding.FrRedeemRewardsBindingImpl;
import com.lorlara.srxsc.databinding.FrRefinedPushedTheUpgradeBindingImpl;
import com.lorlara.srxsc.databinding.FrSalesGrandTotalBindingImpl;
import com.lorlara.srxsc.databinding.FrSalesIncentiveBindingImpl;
import com.lorlara.srxsc.databinding.FrSalesItemsBindingImpl;
import com.lorlara.srxsc.databinding.FrTheLoanDetailsBindingImpl;
import com.lorlara.srxsc.databinding.FrV2MineBindingImpl;
import com.lorlara.srxsc.databinding.FrV2MyClientBindingImpl;
import com.lorlara.srxsc.databinding.FrV2PurePushBindingImpl;
import com.lorlara.srxsc.databinding.FrV3PurePushBindingImpl;
import com.lorlara.srxsc.databinding.FrValueMealBindingImpl;
import com.lorlara.srxsc.databinding.FragmentSearchBindingImpl;
import com.lorlara.srxsc.databinding.FragmentSearchDetails2BindingImpl;
import com.lorlara.srxsc.databinding.FragmentSearchDetailsBindingImpl;
import com.lorlara.srxsc.databinding.FrgGroupBuyHotBindingImpl;
import com.lorlara.srxsc.databinding.ItemPopMyClientBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvAgencyCommissionBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvCommodityPurchaseBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvDevelopmentCreationBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvFinePushOrderBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvItemMyClientBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvListOfShipmentsBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvMemberCenterBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvMyClientBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvMyGoodsBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvSalesGrandTotalBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvSalesItemsBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvTheLoanDetailsBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvV2ComboOrderBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvV2ComboOrderDetailsBindingImpl;
import com.lorlara.srxsc.databinding.ItemRvV2ValueMealBindingImpl;
import com.lorlara.srxsc.databinding.ItemSearchDetailProduct2BindingImpl;
import com.lorlara.srxsc.databinding.ItemV2RvBindingClientBindingImpl;
import com.lorlara.srxsc.databinding.ItemV2RvChangePlanBindingImpl;
import com.lorlara.srxsc.databinding.ItemV2RvRedeemRewardsBindingImpl;
import com.lorlara.srxsc.databinding.LoadingDouyinBindingImpl;
import com.lorlara.srxsc.databinding.NewAcLoginBindingImpl;
import com.lorlara.srxsc.databinding.RuleAcWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper whose overrides answer for this module's layouts; a
 * return of null or 0 tells the caller that a layout id or tag is not one of them. Each of the 160
 * layouts appears in four places that must agree: its LAYOUT_ constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, its case in the single-view getDataBinder, and its
 * InnerLayoutIdLookup entry. Without the lookup entry the layout returns null. Without the case,
 * the lookup yields a number the switch does not handle, so the method also returns null. Without
 * the tag entry, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers exist only as switch labels and run from 1 to 160 in the order of the layout
   * names. Zero is never assigned because SparseIntArray.get returns 0 for an absent key, so 0 is
   * how an unregistered layout id shows up, and both getDataBinder overloads reject it with their
   * > 0 test. The values need not match R.layout ids, but they must be unique, since equal values
   * would give duplicate case labels and the switch would not compile. They must also be positive,
   * or the > 0 test would skip the layout.
   */
  private static final int LAYOUT_A = 1;

  /**
   * Values 2 to 61 go to layouts whose names begin with ac_, in name order. Each is read only
   * through INTERNAL_LAYOUT_ID_LOOKUP, so callers pass R.layout ids and never these numbers. Every
   * case label names its constant rather than a literal, so a new layout can take 161 without
   * touching any existing value.
   */
  private static final int LAYOUT_ACAGENCYCENTER = 2;

  private static final int LAYOUT_ACBALANCEDETAILS = 3;

  private static final int LAYOUT_ACBIGPICTURE = 4;

  private static final int LAYOUT_ACBINDINGCLIENT = 5;

  private static final int LAYOUT_ACCHECKWEB = 6;

  private static final int LAYOUT_ACCOMBOORDERDETAILS = 7;

  private static final int LAYOUT_ACCOMMODITYDETAILS = 8;

  private static final int LAYOUT_ACCOMMODITYPURCHASE = 9;

  private static final int LAYOUT_ACCONFIRMTHEDEPOSIT = 10;

  private static final int LAYOUT_ACCREDENTIALSTOBEUPLOADED = 11;

  private static final int LAYOUT_ACDISTRIBUTIONCENTER = 12;

  private static final int LAYOUT_ACDISTRIBUTIONREVENUEDETAILS = 13;

  private static final int LAYOUT_ACGENGUESTCENTER = 14;

  private static final int LAYOUT_ACGROUPBUY = 15;

  private static final int LAYOUT_ACGROUPBUYSEARCH = 16;

  private static final int LAYOUT_ACGROUPDETAILS = 17;

  private static final int LAYOUT_ACGROUPDETAILSNEW = 18;

  private static final int LAYOUT_ACGROUPORDER = 19;

  private static final int LAYOUT_ACGROUPPAYSUCCESS = 20;

  private static final int LAYOUT_ACGROUPSUREORDER = 21;

  private static final int LAYOUT_ACHISTORICALPERFORMANCE = 22;

  private static final int LAYOUT_ACINCENTIVEPLAN = 23;

  private static final int LAYOUT_ACJOINTCREATIONAPPLICATION = 24;

  private static final int LAYOUT_ACLIANCHUANGUPGRADE = 25;

  private static final int LAYOUT_ACLISTOFSHIPMENTS = 26;

  /**
   * ac_loan_payment sorts before ac_loan_payment_1 and so takes 27 against 28; they are two
   * separate layouts with separate cases and binding classes, not variants of one layout.
   */
  private static final int LAYOUT_ACLOANPAYMENT = 27;

  /**
   * The 1 belongs to the layout name ac_loan_payment_1, so the tag checked for it reads
   * "layout/ac_loan_payment_1_0"; only the final _0 is the suffix shared by every accepted tag.
   */
  private static final int LAYOUT_ACLOANPAYMENT1 = 28;

  private static final int LAYOUT_ACLOGIN = 29;

  private static final int LAYOUT_ACMYCLIENT = 30;

  private static final int LAYOUT_ACMYCLIENTNEW = 31;

  private static final int LAYOUT_ACMYGIFTBAG = 32;

  private static final int LAYOUT_ACMYGOODS = 33;

  private static final int LAYOUT_ACMYREWARD = 34;

  private static final int LAYOUT_ACOUTBOUNDGOODS = 35;

  private static final int LAYOUT_ACPACKAGEDETAILS = 36;

  private static final int LAYOUT_ACPAYMENTOFTHEPAYMENT = 37;

  private static final int LAYOUT_ACPLAYVIDEO = 38;

  private static final int LAYOUT_ACPRECISIONPUSHCENTER = 39;

  private static final int LAYOUT_ACPROMOTIONALTOOLS = 40;

  private static final int LAYOUT_ACPURCHASENOTE = 41;

  private static final int LAYOUT_ACRECHARGE = 42;

  private static final int LAYOUT_ACREFUNDAFTERSALE = 43;

  private static final int LAYOUT_ACREFUNDAFTERSALENEW = 44;

  private static final int LAYOUT_ACSALESINCENTIVEPLAN = 45;

  private static final int LAYOUT_ACSALESTASK = 46;

  private static final int LAYOUT_ACSEARCHDETAILSNEW = 47;

  private static final int LAYOUT_ACSEARCHDETAILSNOVIEWPAGER = 48;

  private static final int LAYOUT_ACSENDTOTHECUSTOMER = 49;

  private static final int LAYOUT_ACSHIPMENTLIST = 50;

  private static final int LAYOUT_ACSHOPPINGTROLLEY = 51;

  private static final int LAYOUT_ACSPECIALPRODUCTDETAILS = 52;

  private static final int LAYOUT_ACSPELLGROUPLOADING = 53;

  private static final int LAYOUT_ACSPELLMASSGOODS = 54;

  private static final int LAYOUT_ACTHESHIPPINGDETAILS = 55;

  private static final int LAYOUT_ACTOPROMOTEINFORMATION = 56;

  private static final int LAYOUT_ACUNDERREVIEW = 57;

  private static final int LAYOUT_ACUNSHIPPEDLIST = 58;

  private static final int LAYOUT_ACV2REDEEMREWARDS = 59;

  private static final int LAYOUT_ACVALUEMEAL = 60;

  /**
   * Last of the ac_ run at 61. act_jingxuan follows at 62 because the underscore sorts before
   * letters, so ac_web comes before act_jingxuan.
   */
  private static final int LAYOUT_ACWEB = 61;

  /**
   * 62 to 68 go to act_jingxuan and the six activity_ layouts.
   */
  private static final int LAYOUT_ACTJINGXUAN = 62;

  private static final int LAYOUT_ACTIVITYCOUPONNEWNOBAR = 63;

  private static final int LAYOUT_ACTIVITYJUBAOSUCCESS = 64;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 65;

  private static final int LAYOUT_ACTIVITYORDERSHIPPINGNEW = 66;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 67;

  private static final int LAYOUT_ACTIVITYPAYVIPSUCCESS = 68;

  /**
   * 69 to 99 go to the 31 dialog_ layouts, again in name order, so dialog_hint at 78 sits just
   * before dialog_hint_new at 79.
   */
  private static final int LAYOUT_DIALOGCHANGEPLAN = 69;

  private static final int LAYOUT_DIALOGCOMBOCHANGETIME = 70;

  private static final int LAYOUT_DIALOGCOMMODITYBUY = 71;

  private static final int LAYOUT_DIALOGEDITTAG = 72;

  private static final int LAYOUT_DIALOGEXCHANGE = 73;

  private static final int LAYOUT_DIALOGGOSIGNIN = 74;

  private static final int LAYOUT_DIALOGGROUP = 75;

  private static final int LAYOUT_DIALOGGROUPGOODSSHARE = 76;

  private static final int LAYOUT_DIALOGGROUPSHARE = 77;

  private static final int LAYOUT_DIALOGHINT = 78;

  private static final int LAYOUT_DIALOGHINTNEW = 79;

  private static final int LAYOUT_DIALOGHISTORICALPERFORMANCE = 80;

  private static final int LAYOUT_DIALOGINCOMESTATEMENT = 81;

  private static final int LAYOUT_DIALOGLOGINHINT = 82;

  private static final int LAYOUT_DIALOGLOGINHINTNEW = 83;

  private static final int LAYOUT_DIALOGMAKERMESSAGE = 84;

  private static final int LAYOUT_DIALOGMEMBERWENHAO = 85;

  private static final int LAYOUT_DIALOGMEMO = 86;

  private static final int LAYOUT_DIALOGMYYAN = 87;

  private static final int LAYOUT_DIALOGNORAMLCENTER = 88;

  private static final int LAYOUT_DIALOGNOTICE = 89;

  private static final int LAYOUT_DIALOGORDERPAYPASSWORD = 90;

  private static final int LAYOUT_DIALOGORDERREMARK = 91;

  private static final int LAYOUT_DIALOGORDERTRANSPORT = 92;

  private static final int LAYOUT_DIALOGPASSWORDSET = 93;

  private static final int LAYOUT_DIALOGPOINTSREWARDNEW = 94;

  private static final int LAYOUT_DIALOGSIGNINLEVEL = 95;

  private static final int LAYOUT_DIALOGSIGNINSUCCESSFINISH = 96;

  private static final int LAYOUT_DIALOGV2AFTERSALES = 97;

  private static final int LAYOUT_DIALOGV2PLANTIME = 98;

  private static final int LAYOUT_DIALOGYANCENTER = 99;

  /**
   * empty_search_new is the only layout with its prefix and takes 100, between the dialog_ and fr_
   * runs.
   */
  private static final int LAYOUT_EMPTYSEARCHNEW = 100;

  /**
   * 101 to 133 go to the 33 fr_ layouts. fr_ sorts before fragment_ because the underscore comes
   * before the letter a, so fr_value_meal at 133 precedes fragment_search at 134.
   */
  private static final int LAYOUT_FRBALANCELIST = 101;

  private static final int LAYOUT_FRBINDINGCLIENT = 102;

  private static final int LAYOUT_FRBOUTIQUE = 103;

  private static final int LAYOUT_FRDEVELOPMENTAGENCY = 104;

  private static final int LAYOUT_FRDEVELOPMENTCREATION = 105;

  private static final int LAYOUT_FREXCLUSIVEREWARDS = 106;

  private static final int LAYOUT_FRFINEPUSHAGENT = 107;

  private static final int LAYOUT_FRFINEPUSHORDER = 108;

  private static final int LAYOUT_FRGLOBALDIVIDEND = 109;

  private static final int LAYOUT_FRGROUPBUY = 110;

  private static final int LAYOUT_FRGROUPORDER = 111;

  private static final int LAYOUT_FRMONTHLYBONUS = 112;

  private static final int LAYOUT_FRMONTHLYSALES = 113;

  private static final int LAYOUT_FRMYCLIENT = 114;

  private static final int LAYOUT_FRMYINCOME = 115;

  private static final int LAYOUT_FRMYPRIZELIST = 116;

  private static final int LAYOUT_FRNEWHOME = 117;

  private static final int LAYOUT_FRNEWHOMEV3 = 118;

  private static final int LAYOUT_FRORDINARY = 119;

  private static final int LAYOUT_FRPUREPUSHAGENT = 120;

  private static final int LAYOUT_FRRANKINGTASK = 121;

  private static final int LAYOUT_FRRANKINGTASKCHILD = 122;

  private static final int LAYOUT_FRREDEEMREWARDS = 123;

  private static final int LAYOUT_FRREFINEDPUSHEDTHEUPGRADE = 124;

  private static final int LAYOUT_FRSALESGRANDTOTAL = 125;

  private static final int LAYOUT_FRSALESINCENTIVE = 126;

  private static final int LAYOUT_FRSALESITEMS = 127;

  private static final int LAYOUT_FRTHELOANDETAILS = 128;

  private static final int LAYOUT_FRV2MINE = 129;

  private static final int LAYOUT_FRV2MYCLIENT = 130;

  private static final int LAYOUT_FRV2PUREPUSH = 131;

  private static final int LAYOUT_FRV3PUREPUSH = 132;

  private static final int LAYOUT_FRVALUEMEAL = 133;

  /**
   * 134 to 136 cover the three fragment_ layouts: fragment_search_details takes 135 and
   * fragment_search_details2 takes 136, even though their import lines appear in the opposite
   * order.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 134;

  private static final int LAYOUT_FRAGMENTSEARCHDETAILS = 135;

  private static final int LAYOUT_FRAGMENTSEARCHDETAILS2 = 136;

  /**
   * frg_group_buy_hot takes 137. Its binding class is FrgGroupBuyHotBindingImpl, not one of the
   * Fr-prefixed classes above.
   */
  private static final int LAYOUT_FRGGROUPBUYHOT = 137;

  /**
   * 138 to 157 go to the 20 item_ layouts, covering names that start with item_pop_, item_rv_,
   * item_search_ and item_v2_.
   */
  private static final int LAYOUT_ITEMPOPMYCLIENT = 138;

  private static final int LAYOUT_ITEMRVAGENCYCOMMISSION = 139;

  private static final int LAYOUT_ITEMRVCOMMODITYPURCHASE = 140;

  private static final int LAYOUT_ITEMRVDEVELOPMENTCREATION = 141;

  private static final int LAYOUT_ITEMRVFINEPUSHORDER = 142;

  private static final int LAYOUT_ITEMRVITEMMYCLIENT = 143;

  private static final int LAYOUT_ITEMRVLISTOFSHIPMENTS = 144;

  private static final int LAYOUT_ITEMRVMEMBERCENTER = 145;

  private static final int LAYOUT_ITEMRVMYCLIENT = 146;

  private static final int LAYOUT_ITEMRVMYGOODS = 147;

  private static final int LAYOUT_ITEMRVSALESGRANDTOTAL = 148;

  private static final int LAYOUT_ITEMRVSALESITEMS = 149;

  private static final int LAYOUT_ITEMRVTHELOANDETAILS = 150;

  private static final int LAYOUT_ITEMRVV2COMBOORDER = 151;

  private static final int LAYOUT_ITEMRVV2COMBOORDERDETAILS = 152;

  private static final int LAYOUT_ITEMRVV2VALUEMEAL = 153;

  private static final int LAYOUT_ITEMSEARCHDETAILPRODUCT2 = 154;

  private static final int LAYOUT_ITEMV2RVBINDINGCLIENT = 155;

  private static final int LAYOUT_ITEMV2RVCHANGEPLAN = 156;

  private static final int LAYOUT_ITEMV2RVREDEEMREWARDS = 157;

  /**
   * 158 to 160 go to the last three layouts: loading_douyin, new_ac_login and rule_ac_web.
   */
  private static final int LAYOUT_LOADINGDOUYIN = 158;

  private static final int LAYOUT_NEWACLOGIN = 159;

  /**
   * Highest value, 160, equals both the number of constants and the capacity given to each of the
   * two layout tables.
   */
  private static final int LAYOUT_RULEACWEB = 160;

  /**
   * Maps an R.layout id to its local number. The capacity of 160 equals the number of puts in the
   * static block, so the arrays need not grow while it runs. SparseIntArray keeps keys in a sorted
   * array and finds them by binary search, so with 160 entries a get takes at most about 8 probes,
   * since 2 to the 8th is 256. The table is filled when DataBinderMapperImpl initializes, before
   * any override can run, and no code here writes to it later.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(160);

  static {
    // Put order has no effect on lookups because SparseIntArray inserts each key at its sorted
    // position, so reordering these lines changes nothing. Adding a layout means one more put here
    // paired with its new constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.a, LAYOUT_A);
    // Example: after this put, get(R.layout.ac_agency_center) returns 2, which selects case
    // LAYOUT_ACAGENCYCENTER in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_agency_center, LAYOUT_ACAGENCYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_balance_details, LAYOUT_ACBALANCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_big_picture, LAYOUT_ACBIGPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_binding_client, LAYOUT_ACBINDINGCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_check_web, LAYOUT_ACCHECKWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_combo_order_details, LAYOUT_ACCOMBOORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_commodity_details, LAYOUT_ACCOMMODITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_commodity_purchase, LAYOUT_ACCOMMODITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_confirm_the_deposit, LAYOUT_ACCONFIRMTHEDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_credentials_to_be_uploaded, LAYOUT_ACCREDENTIALSTOBEUPLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_distribution_center, LAYOUT_ACDISTRIBUTIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_distribution_revenue_details, LAYOUT_ACDISTRIBUTIONREVENUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_gen_guest_center, LAYOUT_ACGENGUESTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_group_buy, LAYOUT_ACGROUPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_group_buy_search, LAYOUT_ACGROUPBUYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_group_details, LAYOUT_ACGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_group_details_new, LAYOUT_ACGROUPDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_group_order, LAYOUT_ACGROUPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_group_pay_success, LAYOUT_ACGROUPPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_group_sure_order, LAYOUT_ACGROUPSUREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_historical_performance, LAYOUT_ACHISTORICALPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_incentive_plan, LAYOUT_ACINCENTIVEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_joint_creation_application, LAYOUT_ACJOINTCREATIONAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_lianchuang_upgrade, LAYOUT_ACLIANCHUANGUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_list_of_shipments, LAYOUT_ACLISTOFSHIPMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_loan_payment, LAYOUT_ACLOANPAYMENT);
    // ac_loan_payment_1 maps to 28 while ac_loan_payment just above maps to 27; each layout
    // therefore reaches its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_loan_payment_1, LAYOUT_ACLOANPAYMENT1);
    // get(R.layout.ac_login) yields 29; new_ac_login is a different resource and maps to 159
    // further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_login, LAYOUT_ACLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_my_client, LAYOUT_ACMYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_my_client_new, LAYOUT_ACMYCLIENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_my_gift_bag, LAYOUT_ACMYGIFTBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_my_goods, LAYOUT_ACMYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_my_reward, LAYOUT_ACMYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_outbound_goods, LAYOUT_ACOUTBOUNDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_package_details, LAYOUT_ACPACKAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_payment_of_the_payment, LAYOUT_ACPAYMENTOFTHEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_play_video, LAYOUT_ACPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_precision_push_center, LAYOUT_ACPRECISIONPUSHCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_promotional_tools, LAYOUT_ACPROMOTIONALTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_purchase_note, LAYOUT_ACPURCHASENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_recharge, LAYOUT_ACRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_refund_after_sale, LAYOUT_ACREFUNDAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_refund_after_sale_new, LAYOUT_ACREFUNDAFTERSALENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_sales_incentive_plan, LAYOUT_ACSALESINCENTIVEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_sales_task, LAYOUT_ACSALESTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_search_details_new, LAYOUT_ACSEARCHDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_search_details_no_viewpager, LAYOUT_ACSEARCHDETAILSNOVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_send_to_the_customer, LAYOUT_ACSENDTOTHECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_shipment_list, LAYOUT_ACSHIPMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_shopping_trolley, LAYOUT_ACSHOPPINGTROLLEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_special_product_details, LAYOUT_ACSPECIALPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_spell_group_loading, LAYOUT_ACSPELLGROUPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_spell_mass_goods, LAYOUT_ACSPELLMASSGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_the_shipping_details, LAYOUT_ACTHESHIPPINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_to_promote_information, LAYOUT_ACTOPROMOTEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_under_review, LAYOUT_ACUNDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_unshipped_list, LAYOUT_ACUNSHIPPEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_v2_redeem_rewards, LAYOUT_ACV2REDEEMREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_value_meal, LAYOUT_ACVALUEMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.ac_web, LAYOUT_ACWEB);
    // The 62 to 68 run begins here. If a layout had no put in this block, get would return 0 for
    // it, and getDataBinder would return null instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.act_jingxuan, LAYOUT_ACTJINGXUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.activity_coupon_new_nobar, LAYOUT_ACTIVITYCOUPONNEWNOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.activity_jubao_success, LAYOUT_ACTIVITYJUBAOSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.activity_order_shipping_new, LAYOUT_ACTIVITYORDERSHIPPINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.activity_pay_vip_success, LAYOUT_ACTIVITYPAYVIPSUCCESS);
    // dialog_ layouts start here at 69. Each is looked up by its own R.layout id, so dialog_hint
    // and dialog_hint_new resolve to 78 and 79 independently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_change_plan, LAYOUT_DIALOGCHANGEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_combo_change_time, LAYOUT_DIALOGCOMBOCHANGETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_commodity_buy, LAYOUT_DIALOGCOMMODITYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_edit_tag, LAYOUT_DIALOGEDITTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_exchange, LAYOUT_DIALOGEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_go_signin, LAYOUT_DIALOGGOSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_group, LAYOUT_DIALOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_group_goods_share, LAYOUT_DIALOGGROUPGOODSSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_group_share, LAYOUT_DIALOGGROUPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_hint_new, LAYOUT_DIALOGHINTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_historical_performance, LAYOUT_DIALOGHISTORICALPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_income_statement, LAYOUT_DIALOGINCOMESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_login_hint, LAYOUT_DIALOGLOGINHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_login_hint_new, LAYOUT_DIALOGLOGINHINTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_maker_message, LAYOUT_DIALOGMAKERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_member_wenhao, LAYOUT_DIALOGMEMBERWENHAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_memo, LAYOUT_DIALOGMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_my_yan, LAYOUT_DIALOGMYYAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_noraml_center, LAYOUT_DIALOGNORAMLCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_order_pay_password, LAYOUT_DIALOGORDERPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_order_remark, LAYOUT_DIALOGORDERREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_order_transport, LAYOUT_DIALOGORDERTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_password_set, LAYOUT_DIALOGPASSWORDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_points_reward_new, LAYOUT_DIALOGPOINTSREWARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_signin_level, LAYOUT_DIALOGSIGNINLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_signin_success_finish, LAYOUT_DIALOGSIGNINSUCCESSFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_v2_after_sales, LAYOUT_DIALOGV2AFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_v2_plan_time, LAYOUT_DIALOGV2PLANTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.dialog_yan_center, LAYOUT_DIALOGYANCENTER);
    // Single entry between the dialog_ and fr_ runs, value 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.empty_search_new, LAYOUT_EMPTYSEARCHNEW);
    // fr_ layouts start here at 101 and end with fr_value_meal at 133.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_balance_list, LAYOUT_FRBALANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_binding_client, LAYOUT_FRBINDINGCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_boutique, LAYOUT_FRBOUTIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_development_agency, LAYOUT_FRDEVELOPMENTAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_development_creation, LAYOUT_FRDEVELOPMENTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_exclusive_rewards, LAYOUT_FREXCLUSIVEREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_fine_push_agent, LAYOUT_FRFINEPUSHAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_fine_push_order, LAYOUT_FRFINEPUSHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_global_dividend, LAYOUT_FRGLOBALDIVIDEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_group_buy, LAYOUT_FRGROUPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_group_order, LAYOUT_FRGROUPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_monthly_bonus, LAYOUT_FRMONTHLYBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_monthly_sales, LAYOUT_FRMONTHLYSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_my_client, LAYOUT_FRMYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_my_income, LAYOUT_FRMYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_my_prize_list, LAYOUT_FRMYPRIZELIST);
    // fr_new_home and fr_new_home_v3 are separate resources, mapped to 117 and 118.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_new_home, LAYOUT_FRNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_new_home_v3, LAYOUT_FRNEWHOMEV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_ordinary, LAYOUT_FRORDINARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_pure_push_agent, LAYOUT_FRPUREPUSHAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_ranking_task, LAYOUT_FRRANKINGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_ranking_task_child, LAYOUT_FRRANKINGTASKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_redeem_rewards, LAYOUT_FRREDEEMREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_refined_pushed_the_upgrade, LAYOUT_FRREFINEDPUSHEDTHEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_sales_grand_total, LAYOUT_FRSALESGRANDTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_sales_incentive, LAYOUT_FRSALESINCENTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_sales_items, LAYOUT_FRSALESITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_the_loan_details, LAYOUT_FRTHELOANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_v2_mine, LAYOUT_FRV2MINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_v2_my_client, LAYOUT_FRV2MYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_v2_pure_push, LAYOUT_FRV2PUREPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_v3_pure_push, LAYOUT_FRV3PUREPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fr_value_meal, LAYOUT_FRVALUEMEAL);
    // The three fragment_ entries map to 134, 135 and 136.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fragment_search_details, LAYOUT_FRAGMENTSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.fragment_search_details2, LAYOUT_FRAGMENTSEARCHDETAILS2);
    // Value 137; the frg_ prefix keeps this layout apart from the fr_ and fragment_ runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.frg_group_buy_hot, LAYOUT_FRGGROUPBUYHOT);
    // item_ layouts start here at 138. They are registered like every screen layout, so a list row
    // binds through the same getDataBinder path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_pop_my_client, LAYOUT_ITEMPOPMYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_agency_commission, LAYOUT_ITEMRVAGENCYCOMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_commodity_purchase, LAYOUT_ITEMRVCOMMODITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_development_creation, LAYOUT_ITEMRVDEVELOPMENTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_fine_push_order, LAYOUT_ITEMRVFINEPUSHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_item_my_client, LAYOUT_ITEMRVITEMMYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_list_of_shipments, LAYOUT_ITEMRVLISTOFSHIPMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_member_center, LAYOUT_ITEMRVMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_my_client, LAYOUT_ITEMRVMYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_my_goods, LAYOUT_ITEMRVMYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_sales_grand_total, LAYOUT_ITEMRVSALESGRANDTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_sales_items, LAYOUT_ITEMRVSALESITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_the_loan_details, LAYOUT_ITEMRVTHELOANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_v2_combo_order, LAYOUT_ITEMRVV2COMBOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_v2_combo_order_details, LAYOUT_ITEMRVV2COMBOORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_rv_v2_value_meal, LAYOUT_ITEMRVV2VALUEMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_search_detail_product2, LAYOUT_ITEMSEARCHDETAILPRODUCT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_v2_rv_binding_client, LAYOUT_ITEMV2RVBINDINGCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_v2_rv_change_plan, LAYOUT_ITEMV2RVCHANGEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.item_v2_rv_redeem_rewards, LAYOUT_ITEMV2RVREDEEMREWARDS);
    // The last three entries, 158 to 160, end the table. get on any id not put in this block
    // returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.loading_douyin, LAYOUT_LOADINGDOUYIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.new_ac_login, LAYOUT_NEWACLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorlara.srxsc.R.layout.rule_ac_web, LAYOUT_RULEACWEB);
  }

  /**
   * Builds the binding for a single inflated root view. It translates layoutId to a local number,
   * rejects a view with no tag, and then lets the switch confirm that the tag is exactly
   * "layout/<layout name>_0" before constructing the matching binding from component and view. It
   * returns null only when layoutId is not registered; a registered layout with a wrong tag throws
   * instead. Example: R.layout.dialog_hint gives 78 and case LAYOUT_DIALOGHINT. There, tag
   * "layout/dialog_hint_0" returns a new DialogHintBindingImpl and tag "layout/dialog_hint_new_0"
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that the static block never put, such as a layout from another module, comes back as
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing the number first means an unregistered layoutId returns null without reading the
    // view's tag, so foreign layouts never reach the tag checks below.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared with a String literal in the chosen case. A tag of
      // any other type, such as an Integer, fails that equals test and ends in the
      // IllegalArgumentException rather than a ClassCastException.
      final Object tag = view.getTag();
      // A missing tag gets its own RuntimeException before the switch, so a caller can tell a view
      // with no tag apart from the per-layout message that reports a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is a case for every local number from 1 to 160, and each case either returns a
      // binding or throws. Once a registered layout reaches this switch, the method therefore
      // never ends in the return null below.
      switch(localizedLayoutId) {
        // Each case has the same shape: exact equality with one literal, with no prefix or pattern
        // match, then a constructor call taking component and view. A tag whose suffix is anything
        // other than _0 is rejected.
        case  LAYOUT_A: {
          if ("layout/a_0".equals(tag)) {
            return new ABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACAGENCYCENTER: {
          if ("layout/ac_agency_center_0".equals(tag)) {
            return new AcAgencyCenterBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, so a view tagged for
          // ac_login and passed with this id reports "Received: layout/ac_login_0".
          throw new IllegalArgumentException("The tag for ac_agency_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBALANCEDETAILS: {
          if ("layout/ac_balance_details_0".equals(tag)) {
            return new AcBalanceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_balance_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBIGPICTURE: {
          if ("layout/ac_big_picture_0".equals(tag)) {
            return new AcBigPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_big_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACBINDINGCLIENT: {
          if ("layout/ac_binding_client_0".equals(tag)) {
            return new AcBindingClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_binding_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCHECKWEB: {
          if ("layout/ac_check_web_0".equals(tag)) {
            return new AcCheckWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_check_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOMBOORDERDETAILS: {
          if ("layout/ac_combo_order_details_0".equals(tag)) {
            return new AcComboOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_combo_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOMMODITYDETAILS: {
          if ("layout/ac_commodity_details_0".equals(tag)) {
            return new AcCommodityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_commodity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOMMODITYPURCHASE: {
          if ("layout/ac_commodity_purchase_0".equals(tag)) {
            return new AcCommodityPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_commodity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCONFIRMTHEDEPOSIT: {
          if ("layout/ac_confirm_the_deposit_0".equals(tag)) {
            return new AcConfirmTheDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_confirm_the_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCREDENTIALSTOBEUPLOADED: {
          if ("layout/ac_credentials_to_be_uploaded_0".equals(tag)) {
            return new AcCredentialsToBeUploadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_credentials_to_be_uploaded is invalid. Received: " + tag);
        }
        case  LAYOUT_ACDISTRIBUTIONCENTER: {
          if ("layout/ac_distribution_center_0".equals(tag)) {
            return new AcDistributionCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_distribution_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACDISTRIBUTIONREVENUEDETAILS: {
          if ("layout/ac_distribution_revenue_details_0".equals(tag)) {
            return new AcDistributionRevenueDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_distribution_revenue_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACGENGUESTCENTER: {
          if ("layout/ac_gen_guest_center_0".equals(tag)) {
            return new AcGenGuestCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_gen_guest_center is invalid. Received: " + tag);
        }
        // ac_group_buy accepts only "layout/ac_group_buy_0". The tag
        // "layout/ac_group_buy_search_0" shares that prefix but fails equals here; it belongs to
        // the next case.
        case  LAYOUT_ACGROUPBUY: {
          if ("layout/ac_group_buy_0".equals(tag)) {
            return new AcGroupBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_group_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACGROUPBUYSEARCH: {
          if ("layout/ac_group_buy_search_0".equals(tag)) {
            return new AcGroupBuySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_group_buy_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACGROUPDETAILS: {
          if ("layout/ac_group_details_0".equals(tag)) {
            return new AcGroupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_group_details is invalid. Received: " + tag);
        }
        // ac_group_details and ac_group_details_new have their own cases and binding classes. A
        // view tagged for one but passed with the other's id throws.
        case  LAYOUT_ACGROUPDETAILSNEW: {
          if ("layout/ac_group_details_new_0".equals(tag)) {
            return new AcGroupDetailsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_group_details_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACGROUPORDER: {
          if ("layout/ac_group_order_0".equals(tag)) {
            return new AcGroupOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_group_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACGROUPPAYSUCCESS: {
          if ("layout/ac_group_pay_success_0".equals(tag)) {
            return new AcGroupPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_group_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACGROUPSUREORDER: {
          if ("layout/ac_group_sure_order_0".equals(tag)) {
            return new AcGroupSureOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_group_sure_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACHISTORICALPERFORMANCE: {
          if ("layout/ac_historical_performance_0".equals(tag)) {
            return new AcHistoricalPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_historical_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACINCENTIVEPLAN: {
          if ("layout/ac_incentive_plan_0".equals(tag)) {
            return new AcIncentivePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_incentive_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACJOINTCREATIONAPPLICATION: {
          if ("layout/ac_joint_creation_application_0".equals(tag)) {
            return new AcJointCreationApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_joint_creation_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLIANCHUANGUPGRADE: {
          if ("layout/ac_lianchuang_upgrade_0".equals(tag)) {
            return new AcLianchuangUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_lianchuang_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACLISTOFSHIPMENTS: {
          if ("layout/ac_list_of_shipments_0".equals(tag)) {
            return new AcListOfShipmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_list_of_shipments is invalid. Received: " + tag);
        }
        // Reached for R.layout.ac_loan_payment (27). Its tag literal differs from the next case's
        // only by the _1 in the layout name.
        case  LAYOUT_ACLOANPAYMENT: {
          if ("layout/ac_loan_payment_0".equals(tag)) {
            return new AcLoanPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_loan_payment is invalid. Received: " + tag);
        }
        // Reached for R.layout.ac_loan_payment_1 (28). The tag "layout/ac_loan_payment_1_0" is the
        // layout name plus _0, so the 1 here is not a suffix index.
        case  LAYOUT_ACLOANPAYMENT1: {
          if ("layout/ac_loan_payment_1_0".equals(tag)) {
            return new AcLoanPayment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_loan_payment_1 is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.ac_login gives 29 and this case. Tag "layout/ac_login_0"
        // returns a new AcLoginBindingImpl, while "layout/new_ac_login_0" throws, because that tag
        // belongs to case LAYOUT_NEWACLOGIN at 159.
        case  LAYOUT_ACLOGIN: {
          if ("layout/ac_login_0".equals(tag)) {
            return new AcLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYCLIENT: {
          if ("layout/ac_my_client_0".equals(tag)) {
            return new AcMyClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_client is invalid. Received: " + tag);
        }
        // ac_my_client at 30 and ac_my_client_new at 31 bind to AcMyClientBindingImpl and
        // AcMyClientNewBindingImpl respectively; the _new tag never satisfies the case above.
        case  LAYOUT_ACMYCLIENTNEW: {
          if ("layout/ac_my_client_new_0".equals(tag)) {
            return new AcMyClientNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_client_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYGIFTBAG: {
          if ("layout/ac_my_gift_bag_0".equals(tag)) {
            return new AcMyGiftBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_gift_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYGOODS: {
          if ("layout/ac_my_goods_0".equals(tag)) {
            return new AcMyGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACMYREWARD: {
          if ("layout/ac_my_reward_0".equals(tag)) {
            return new AcMyRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_my_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACOUTBOUNDGOODS: {
          if ("layout/ac_outbound_goods_0".equals(tag)) {
            return new AcOutboundGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_outbound_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPACKAGEDETAILS: {
          if ("layout/ac_package_details_0".equals(tag)) {
            return new AcPackageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_package_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPAYMENTOFTHEPAYMENT: {
          if ("layout/ac_payment_of_the_payment_0".equals(tag)) {
            return new AcPaymentOfThePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_payment_of_the_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPLAYVIDEO: {
          if ("layout/ac_play_video_0".equals(tag)) {
            return new AcPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPRECISIONPUSHCENTER: {
          if ("layout/ac_precision_push_center_0".equals(tag)) {
            return new AcPrecisionPushCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_precision_push_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPROMOTIONALTOOLS: {
          if ("layout/ac_promotional_tools_0".equals(tag)) {
            return new AcPromotionalToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_promotional_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACPURCHASENOTE: {
          if ("layout/ac_purchase_note_0".equals(tag)) {
            return new AcPurchaseNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_purchase_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACRECHARGE: {
          if ("layout/ac_recharge_0".equals(tag)) {
            return new AcRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACREFUNDAFTERSALE: {
          if ("layout/ac_refund_after_sale_0".equals(tag)) {
            return new AcRefundAfterSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_refund_after_sale is invalid. Received: " + tag);
        }
        // ac_refund_after_sale_new is distinct from ac_refund_after_sale at 43, and each accepts
        // only its own _0 tag.
        case  LAYOUT_ACREFUNDAFTERSALENEW: {
          if ("layout/ac_refund_after_sale_new_0".equals(tag)) {
            return new AcRefundAfterSaleNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_refund_after_sale_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSALESINCENTIVEPLAN: {
          if ("layout/ac_sales_incentive_plan_0".equals(tag)) {
            return new AcSalesIncentivePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sales_incentive_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSALESTASK: {
          if ("layout/ac_sales_task_0".equals(tag)) {
            return new AcSalesTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_sales_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSEARCHDETAILSNEW: {
          if ("layout/ac_search_details_new_0".equals(tag)) {
            return new AcSearchDetailsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_search_details_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSEARCHDETAILSNOVIEWPAGER: {
          if ("layout/ac_search_details_no_viewpager_0".equals(tag)) {
            return new AcSearchDetailsNoViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_search_details_no_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSENDTOTHECUSTOMER: {
          if ("layout/ac_send_to_the_customer_0".equals(tag)) {
            return new AcSendToTheCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_send_to_the_customer is invalid. Received: " + tag);
        }
        // ac_shipment_list (50) and ac_list_of_shipments (26) are unrelated cases despite similar
        // wording, and neither accepts the other's tag.
        case  LAYOUT_ACSHIPMENTLIST: {
          if ("layout/ac_shipment_list_0".equals(tag)) {
            return new AcShipmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_shipment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSHOPPINGTROLLEY: {
          if ("layout/ac_shopping_trolley_0".equals(tag)) {
            return new AcShoppingTrolleyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_shopping_trolley is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPECIALPRODUCTDETAILS: {
          if ("layout/ac_special_product_details_0".equals(tag)) {
            return new AcSpecialProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_special_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPELLGROUPLOADING: {
          if ("layout/ac_spell_group_loading_0".equals(tag)) {
            return new AcSpellGroupLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_spell_group_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACSPELLMASSGOODS: {
          if ("layout/ac_spell_mass_goods_0".equals(tag)) {
            return new AcSpellMassGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_spell_mass_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTHESHIPPINGDETAILS: {
          if ("layout/ac_the_shipping_details_0".equals(tag)) {
            return new AcTheShippingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_the_shipping_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTOPROMOTEINFORMATION: {
          if ("layout/ac_to_promote_information_0".equals(tag)) {
            return new AcToPromoteInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_to_promote_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACUNDERREVIEW: {
          if ("layout/ac_under_review_0".equals(tag)) {
            return new AcUnderReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_under_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACUNSHIPPEDLIST: {
          if ("layout/ac_unshipped_list_0".equals(tag)) {
            return new AcUnshippedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_unshipped_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACV2REDEEMREWARDS: {
          if ("layout/ac_v2_redeem_rewards_0".equals(tag)) {
            return new AcV2RedeemRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_v2_redeem_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACVALUEMEAL: {
          if ("layout/ac_value_meal_0".equals(tag)) {
            return new AcValueMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_value_meal is invalid. Received: " + tag);
        }
        // ac_web is at 61. ac_check_web at 6 and rule_ac_web at 160 are separate layouts, and none
        // of the three accepts another's tag.
        case  LAYOUT_ACWEB: {
          if ("layout/ac_web_0".equals(tag)) {
            return new AcWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_web is invalid. Received: " + tag);
        }
        // act_jingxuan takes 62. Its tag literal keeps the act_ prefix, so a tag written as
        // "layout/ac_jingxuan_0" would throw.
        case  LAYOUT_ACTJINGXUAN: {
          if ("layout/act_jingxuan_0".equals(tag)) {
            return new ActJingxuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_jingxuan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONNEWNOBAR: {
          if ("layout/activity_coupon_new_nobar_0".equals(tag)) {
            return new ActivityCouponNewNobarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_new_nobar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUBAOSUCCESS: {
          if ("layout/activity_jubao_success_0".equals(tag)) {
            return new ActivityJubaoSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jubao_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSHIPPINGNEW: {
          if ("layout/activity_order_shipping_new_0".equals(tag)) {
            return new ActivityOrderShippingNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_shipping_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYVIPSUCCESS: {
          if ("layout/activity_pay_vip_success_0".equals(tag)) {
            return new ActivityPayVipSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_vip_success is invalid. Received: " + tag);
        }
        // Cases 69 to 99 handle the dialog_ layouts with the same tag rule as the layouts above.
        case  LAYOUT_DIALOGCHANGEPLAN: {
          if ("layout/dialog_change_plan_0".equals(tag)) {
            return new DialogChangePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMBOCHANGETIME: {
          if ("layout/dialog_combo_change_time_0".equals(tag)) {
            return new DialogComboChangeTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_combo_change_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMODITYBUY: {
          if ("layout/dialog_commodity_buy_0".equals(tag)) {
            return new DialogCommodityBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commodity_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTAG: {
          if ("layout/dialog_edit_tag_0".equals(tag)) {
            return new DialogEditTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCHANGE: {
          if ("layout/dialog_exchange_0".equals(tag)) {
            return new DialogExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOSIGNIN: {
          if ("layout/dialog_go_signin_0".equals(tag)) {
            return new DialogGoSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_signin is invalid. Received: " + tag);
        }
        // dialog_group accepts only "layout/dialog_group_0". The longer tags of
        // dialog_group_goods_share and dialog_group_share go to their own cases at 76 and 77.
        case  LAYOUT_DIALOGGROUP: {
          if ("layout/dialog_group_0".equals(tag)) {
            return new DialogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUPGOODSSHARE: {
          if ("layout/dialog_group_goods_share_0".equals(tag)) {
            return new DialogGroupGoodsShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_goods_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGROUPSHARE: {
          if ("layout/dialog_group_share_0".equals(tag)) {
            return new DialogGroupShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_group_share is invalid. Received: " + tag);
        }
        // Trace: R.layout.dialog_hint gives 78 and this case. Tag "layout/dialog_hint_0" returns a
        // DialogHintBindingImpl, while "layout/dialog_hint_new_0" throws "The tag for dialog_hint
        // is invalid".
        case  LAYOUT_DIALOGHINT: {
          if ("layout/dialog_hint_0".equals(tag)) {
            return new DialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        // dialog_hint_new at 79 is the counterpart of the case above and accepts only its own tag.
        case  LAYOUT_DIALOGHINTNEW: {
          if ("layout/dialog_hint_new_0".equals(tag)) {
            return new DialogHintNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHISTORICALPERFORMANCE: {
          if ("layout/dialog_historical_performance_0".equals(tag)) {
            return new DialogHistoricalPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_historical_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINCOMESTATEMENT: {
          if ("layout/dialog_income_statement_0".equals(tag)) {
            return new DialogIncomeStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_income_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINHINT: {
          if ("layout/dialog_login_hint_0".equals(tag)) {
            return new DialogLoginHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_hint is invalid. Received: " + tag);
        }
        // dialog_login_hint_new at 83 is likewise separate from dialog_login_hint at 82.
        case  LAYOUT_DIALOGLOGINHINTNEW: {
          if ("layout/dialog_login_hint_new_0".equals(tag)) {
            return new DialogLoginHintNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_hint_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKERMESSAGE: {
          if ("layout/dialog_maker_message_0".equals(tag)) {
            return new DialogMakerMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_maker_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERWENHAO: {
          if ("layout/dialog_member_wenhao_0".equals(tag)) {
            return new DialogMemberWenhaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_wenhao is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMO: {
          if ("layout/dialog_memo_0".equals(tag)) {
            return new DialogMemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYYAN: {
          if ("layout/dialog_my_yan_0".equals(tag)) {
            return new DialogMyYanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_yan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORAMLCENTER: {
          if ("layout/dialog_noraml_center_0".equals(tag)) {
            return new DialogNoramlCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_noraml_center is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICE: {
          if ("layout/dialog_notice_0".equals(tag)) {
            return new DialogNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERPAYPASSWORD: {
          if ("layout/dialog_order_pay_password_0".equals(tag)) {
            return new DialogOrderPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERREMARK: {
          if ("layout/dialog_order_remark_0".equals(tag)) {
            return new DialogOrderRemarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_remark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERTRANSPORT: {
          if ("layout/dialog_order_transport_0".equals(tag)) {
            return new DialogOrderTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_transport is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORDSET: {
          if ("layout/dialog_password_set_0".equals(tag)) {
            return new DialogPasswordSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_set is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOINTSREWARDNEW: {
          if ("layout/dialog_points_reward_new_0".equals(tag)) {
            return new DialogPointsRewardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_points_reward_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNINLEVEL: {
          if ("layout/dialog_signin_level_0".equals(tag)) {
            return new DialogSigninLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_signin_level is invalid. Received: " + tag);
        }
        // dialog_signin_success_finish (96) and dialog_signin_level (95) share the dialog_signin_
        // start but are matched by full tag only.
        case  LAYOUT_DIALOGSIGNINSUCCESSFINISH: {
          if ("layout/dialog_signin_success_finish_0".equals(tag)) {
            return new DialogSigninSuccessFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_signin_success_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGV2AFTERSALES: {
          if ("layout/dialog_v2_after_sales_0".equals(tag)) {
            return new DialogV2AfterSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_v2_after_sales is invalid. Received: " + tag);
        }
        // dialog_v2_plan_time takes 98. The v2 is part of the layout name and appears inside the
        // tag literal.
        case  LAYOUT_DIALOGV2PLANTIME: {
          if ("layout/dialog_v2_plan_time_0".equals(tag)) {
            return new DialogV2PlanTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_v2_plan_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYANCENTER: {
          if ("layout/dialog_yan_center_0".equals(tag)) {
            return new DialogYanCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yan_center is invalid. Received: " + tag);
        }
        // empty_search_new, value 100, is the only case with its prefix.
        case  LAYOUT_EMPTYSEARCHNEW: {
          if ("layout/empty_search_new_0".equals(tag)) {
            return new EmptySearchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_search_new is invalid. Received: " + tag);
        }
        // Cases 101 to 133 handle the fr_ layouts, each binding to its own Fr-prefixed
        // BindingImpl.
        case  LAYOUT_FRBALANCELIST: {
          if ("layout/fr_balance_list_0".equals(tag)) {
            return new FrBalanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_balance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRBINDINGCLIENT: {
          if ("layout/fr_binding_client_0".equals(tag)) {
            return new FrBindingClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_binding_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRBOUTIQUE: {
          if ("layout/fr_boutique_0".equals(tag)) {
            return new FrBoutiqueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_boutique is invalid. Received: " + tag);
        }
        case  LAYOUT_FRDEVELOPMENTAGENCY: {
          if ("layout/fr_development_agency_0".equals(tag)) {
            return new FrDevelopmentAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_development_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRDEVELOPMENTCREATION: {
          if ("layout/fr_development_creation_0".equals(tag)) {
            return new FrDevelopmentCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_development_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_FREXCLUSIVEREWARDS: {
          if ("layout/fr_exclusive_rewards_0".equals(tag)) {
            return new FrExclusiveRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_exclusive_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRFINEPUSHAGENT: {
          if ("layout/fr_fine_push_agent_0".equals(tag)) {
            return new FrFinePushAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_fine_push_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRFINEPUSHORDER: {
          if ("layout/fr_fine_push_order_0".equals(tag)) {
            return new FrFinePushOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_fine_push_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGLOBALDIVIDEND: {
          if ("layout/fr_global_dividend_0".equals(tag)) {
            return new FrGlobalDividendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_global_dividend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGROUPBUY: {
          if ("layout/fr_group_buy_0".equals(tag)) {
            return new FrGroupBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_group_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGROUPORDER: {
          if ("layout/fr_group_order_0".equals(tag)) {
            return new FrGroupOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_group_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMONTHLYBONUS: {
          if ("layout/fr_monthly_bonus_0".equals(tag)) {
            return new FrMonthlyBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_monthly_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMONTHLYSALES: {
          if ("layout/fr_monthly_sales_0".equals(tag)) {
            return new FrMonthlySalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_monthly_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMYCLIENT: {
          if ("layout/fr_my_client_0".equals(tag)) {
            return new FrMyClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_my_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMYINCOME: {
          if ("layout/fr_my_income_0".equals(tag)) {
            return new FrMyIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_my_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRMYPRIZELIST: {
          if ("layout/fr_my_prize_list_0".equals(tag)) {
            return new FrMyPrizeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_my_prize_list is invalid. Received: " + tag);
        }
        // fr_new_home at 117 and fr_new_home_v3 at 118 are separate resources with separate
        // binding classes.
        case  LAYOUT_FRNEWHOME: {
          if ("layout/fr_new_home_0".equals(tag)) {
            return new FrNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_new_home is invalid. Received: " + tag);
        }
        // Accepts only "layout/fr_new_home_v3_0"; the tag "layout/fr_new_home_0" throws here.
        case  LAYOUT_FRNEWHOMEV3: {
          if ("layout/fr_new_home_v3_0".equals(tag)) {
            return new FrNewHomeV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_new_home_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRORDINARY: {
          if ("layout/fr_ordinary_0".equals(tag)) {
            return new FrOrdinaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_ordinary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRPUREPUSHAGENT: {
          if ("layout/fr_pure_push_agent_0".equals(tag)) {
            return new FrPurePushAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_pure_push_agent is invalid. Received: " + tag);
        }
        // fr_ranking_task at 121 does not accept the tag of fr_ranking_task_child at 122, since
        // the comparison is on the whole string.
        case  LAYOUT_FRRANKINGTASK: {
          if ("layout/fr_ranking_task_0".equals(tag)) {
            return new FrRankingTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_ranking_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRRANKINGTASKCHILD: {
          if ("layout/fr_ranking_task_child_0".equals(tag)) {
            return new FrRankingTaskChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_ranking_task_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRREDEEMREWARDS: {
          if ("layout/fr_redeem_rewards_0".equals(tag)) {
            return new FrRedeemRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_redeem_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRREFINEDPUSHEDTHEUPGRADE: {
          if ("layout/fr_refined_pushed_the_upgrade_0".equals(tag)) {
            return new FrRefinedPushedTheUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_refined_pushed_the_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSALESGRANDTOTAL: {
          if ("layout/fr_sales_grand_total_0".equals(tag)) {
            return new FrSalesGrandTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_sales_grand_total is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSALESINCENTIVE: {
          if ("layout/fr_sales_incentive_0".equals(tag)) {
            return new FrSalesIncentiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_sales_incentive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRSALESITEMS: {
          if ("layout/fr_sales_items_0".equals(tag)) {
            return new FrSalesItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_sales_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRTHELOANDETAILS: {
          if ("layout/fr_the_loan_details_0".equals(tag)) {
            return new FrTheLoanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_the_loan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRV2MINE: {
          if ("layout/fr_v2_mine_0".equals(tag)) {
            return new FrV2MineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_v2_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRV2MYCLIENT: {
          if ("layout/fr_v2_my_client_0".equals(tag)) {
            return new FrV2MyClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_v2_my_client is invalid. Received: " + tag);
        }
        // fr_v2_pure_push (131), fr_v3_pure_push (132) and fr_pure_push_agent (120) are three
        // distinct cases; the version letters sit inside the tag string.
        case  LAYOUT_FRV2PUREPUSH: {
          if ("layout/fr_v2_pure_push_0".equals(tag)) {
            return new FrV2PurePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_v2_pure_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRV3PUREPUSH: {
          if ("layout/fr_v3_pure_push_0".equals(tag)) {
            return new FrV3PurePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_v3_pure_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRVALUEMEAL: {
          if ("layout/fr_value_meal_0".equals(tag)) {
            return new FrValueMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fr_value_meal is invalid. Received: " + tag);
        }
        // Cases 134 to 136 handle the fragment_ layouts. fragment_search accepts only its own tag,
        // not the longer details tags.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDETAILS: {
          if ("layout/fragment_search_details_0".equals(tag)) {
            return new FragmentSearchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_details is invalid. Received: " + tag);
        }
        // fragment_search_details2 is at 136. The 2 is part of the layout name, so its tag ends in
        // details2_0.
        case  LAYOUT_FRAGMENTSEARCHDETAILS2: {
          if ("layout/fragment_search_details2_0".equals(tag)) {
            return new FragmentSearchDetails2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_details2 is invalid. Received: " + tag);
        }
        // frg_group_buy_hot, value 137, binds to FrgGroupBuyHotBindingImpl; fr_group_buy at 110
        // and ac_group_buy at 15 are separate cases.
        case  LAYOUT_FRGGROUPBUYHOT: {
          if ("layout/frg_group_buy_hot_0".equals(tag)) {
            return new FrgGroupBuyHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_group_buy_hot is invalid. Received: " + tag);
        }
        // Cases 138 to 157 handle the item_ layouts, which are constructed through this same
        // single-view path.
        case  LAYOUT_ITEMPOPMYCLIENT: {
          if ("layout/item_pop_my_client_0".equals(tag)) {
            return new ItemPopMyClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_my_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVAGENCYCOMMISSION: {
          if ("layout/item_rv_agency_commission_0".equals(tag)) {
            return new ItemRvAgencyCommissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_agency_commission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVCOMMODITYPURCHASE: {
          if ("layout/item_rv_commodity_purchase_0".equals(tag)) {
            return new ItemRvCommodityPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_commodity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVDEVELOPMENTCREATION: {
          if ("layout/item_rv_development_creation_0".equals(tag)) {
            return new ItemRvDevelopmentCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_development_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVFINEPUSHORDER: {
          if ("layout/item_rv_fine_push_order_0".equals(tag)) {
            return new ItemRvFinePushOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_fine_push_order is invalid. Received: " + tag);
        }
        // item_rv_item_my_client (143), item_rv_my_client (146) and item_pop_my_client (138) are
        // three different layouts matched by full tag.
        case  LAYOUT_ITEMRVITEMMYCLIENT: {
          if ("layout/item_rv_item_my_client_0".equals(tag)) {
            return new ItemRvItemMyClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_item_my_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVLISTOFSHIPMENTS: {
          if ("layout/item_rv_list_of_shipments_0".equals(tag)) {
            return new ItemRvListOfShipmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_list_of_shipments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVMEMBERCENTER: {
          if ("layout/item_rv_member_center_0".equals(tag)) {
            return new ItemRvMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVMYCLIENT: {
          if ("layout/item_rv_my_client_0".equals(tag)) {
            return new ItemRvMyClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_my_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVMYGOODS: {
          if ("layout/item_rv_my_goods_0".equals(tag)) {
            return new ItemRvMyGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_my_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVSALESGRANDTOTAL: {
          if ("layout/item_rv_sales_grand_total_0".equals(tag)) {
            return new ItemRvSalesGrandTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_sales_grand_total is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVSALESITEMS: {
          if ("layout/item_rv_sales_items_0".equals(tag)) {
            return new ItemRvSalesItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_sales_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVTHELOANDETAILS: {
          if ("layout/item_rv_the_loan_details_0".equals(tag)) {
            return new ItemRvTheLoanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_the_loan_details is invalid. Received: " + tag);
        }
        // item_rv_v2_combo_order at 151 does not accept the tag of item_rv_v2_combo_order_details
        // at 152.
        case  LAYOUT_ITEMRVV2COMBOORDER: {
          if ("layout/item_rv_v2_combo_order_0".equals(tag)) {
            return new ItemRvV2ComboOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_v2_combo_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVV2COMBOORDERDETAILS: {
          if ("layout/item_rv_v2_combo_order_details_0".equals(tag)) {
            return new ItemRvV2ComboOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_v2_combo_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVV2VALUEMEAL: {
          if ("layout/item_rv_v2_value_meal_0".equals(tag)) {
            return new ItemRvV2ValueMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_v2_value_meal is invalid. Received: " + tag);
        }
        // item_search_detail_product2 takes 154; the 2 belongs to the layout name.
        case  LAYOUT_ITEMSEARCHDETAILPRODUCT2: {
          if ("layout/item_search_detail_product2_0".equals(tag)) {
            return new ItemSearchDetailProduct2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_product2 is invalid. Received: " + tag);
        }
        // item_v2_rv_binding_client puts v2 before rv, unlike the item_rv_v2_ names above, and the
        // tag must use this exact order.
        case  LAYOUT_ITEMV2RVBINDINGCLIENT: {
          if ("layout/item_v2_rv_binding_client_0".equals(tag)) {
            return new ItemV2RvBindingClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_v2_rv_binding_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMV2RVCHANGEPLAN: {
          if ("layout/item_v2_rv_change_plan_0".equals(tag)) {
            return new ItemV2RvChangePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_v2_rv_change_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMV2RVREDEEMREWARDS: {
          if ("layout/item_v2_rv_redeem_rewards_0".equals(tag)) {
            return new ItemV2RvRedeemRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_v2_rv_redeem_rewards is invalid. Received: " + tag);
        }
        // loading_douyin takes 158 and follows the same tag rule.
        case  LAYOUT_LOADINGDOUYIN: {
          if ("layout/loading_douyin_0".equals(tag)) {
            return new LoadingDouyinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_douyin is invalid. Received: " + tag);
        }
        // new_ac_login at 159 is distinct from ac_login at 29; passing a view tagged for ac_login
        // with this id throws.
        case  LAYOUT_NEWACLOGIN: {
          if ("layout/new_ac_login_0".equals(tag)) {
            return new NewAcLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_ac_login is invalid. Received: " + tag);
        }
        // Last case, value 160.
        case  LAYOUT_RULEACWEB: {
          if ("layout/rule_ac_web_0".equals(tag)) {
            return new RuleAcWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rule_ac_web is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is not one of the 160 registered
    // layouts; every registered number returns or throws inside its case.
    return null;
  }

  /**
   * Variant for an inflation that yields several root views, where only views[0] supplies the tag.
   * A null or empty array returns null before any lookup, and an unregistered layoutId also
   * returns null. For a registered layout, an untagged first view throws the same RuntimeException
   * as the single-view path. A tagged first view leaves a switch with no case labels and returns
   * null, so for every layout in this table the array form either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below can never index into an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with unknown ids reading as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is consulted; tags on the other views are never read.
      final Object tag = views[0].getTag();
      // A missing tag on views[0] throws here, before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves the switch for every local number.
      switch(localizedLayoutId) {
      }
    }
    // The value for every path of this overload that does not throw.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag and an unknown tag both
   * give 0, which is not a valid Android resource id. Example: "layout/ac_login_0" gives
   * R.layout.ac_login, while "layout/ac_login_1" or plain "ac_login" gives 0. Keys equal the tag
   * literals in getDataBinder, so a tag accepted there resolves here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before touching InnerLayoutIdLookup means a null tag never triggers that
    // class's static initializer. The result would be 0 either way, since no null key is stored.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The value is kept as an Integer so that case can
    // be told apart from a real id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a missing tag cannot raise a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id from 0 to 8 into its name from InnerBrLookup: 6 gives "listener",
   * 5 gives "linstener" and 0 gives "_all". Any other id, such as 9 or -1, yields null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static initializer; later calls only read the
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value passes through unchanged, null included, so callers must handle a null name for
    // ids outside 0 to 8.
    return tmpVal;
  }

  /**
   * Returns the mappers of other packages whose layouts this class does not list. A fresh list
   * holding fresh mapper instances is built on every call, so callers may keep or change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // ArrayList keeps insertion order, so anyone iterating the result sees the androidx
    // baseAdapters mapper before the other two.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.raltazo.mvvm.DataBinderMapperImpl());
    // The returned list always holds exactly these three entries.
    return result;
  }

  /**
   * Holds the names of the binding variables known to this module, indexed by id. As a nested
   * static class it is initialized on first access to sKeys, not when DataBinderMapperImpl loads,
   * so the table is built only once convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine ids, 0 through 8, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all"; ids 1 to 8 follow in alphabetical order of the variable names.
      sKeys.put(0, "_all");
      // Ids are dense from 0, so any id of 9 or more falls outside the table and reads as null.
      sKeys.put(1, "bean");
      sKeys.put(2, "click");
      sKeys.put(3, "isShow");
      sKeys.put(4, "isState");
      // "linstener" and "listener" are distinct names with ids 5 and 6, and a lookup of either id
      // returns exactly the spelling stored here.
      sKeys.put(5, "linstener");
      sKeys.put(6, "listener");
      sKeys.put(7, "model");
      // Highest id, 8; the capacity above equals this id plus one.
      sKeys.put(8, "vm");
    }
  }

  /**
   * Maps each accepted root tag string to its R.layout id for getLayoutId. As a nested static
   * holder it is built on the first getLayoutId call with a non-null tag. At the default load
   * factor of 0.75, HashMap rounds the capacity of 160 up to a 256-bucket table with a resize
   * threshold of 192, so the 160 puts below never trigger a rehash.
   */
  private static class InnerLayoutIdLookup {
    /**
     * No code here writes to this map after the static block, so lookups only read it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(160);

    static {
      // Each key equals the tag literal in the matching getDataBinder case, so lookups round-trip:
      // "layout/ac_web_0" gives R.layout.ac_web, which the other lookup turns into 61 and then
      // AcWebBindingImpl.
      sKeys.put("layout/a_0", com.lorlara.srxsc.R.layout.a);
      sKeys.put("layout/ac_agency_center_0", com.lorlara.srxsc.R.layout.ac_agency_center);
      sKeys.put("layout/ac_balance_details_0", com.lorlara.srxsc.R.layout.ac_balance_details);
      sKeys.put("layout/ac_big_picture_0", com.lorlara.srxsc.R.layout.ac_big_picture);
      sKeys.put("layout/ac_binding_client_0", com.lorlara.srxsc.R.layout.ac_binding_client);
      sKeys.put("layout/ac_check_web_0", com.lorlara.srxsc.R.layout.ac_check_web);
      sKeys.put("layout/ac_combo_order_details_0", com.lorlara.srxsc.R.layout.ac_combo_order_details);
      sKeys.put("layout/ac_commodity_details_0", com.lorlara.srxsc.R.layout.ac_commodity_details);
      sKeys.put("layout/ac_commodity_purchase_0", com.lorlara.srxsc.R.layout.ac_commodity_purchase);
      sKeys.put("layout/ac_confirm_the_deposit_0", com.lorlara.srxsc.R.layout.ac_confirm_the_deposit);
      sKeys.put("layout/ac_credentials_to_be_uploaded_0", com.lorlara.srxsc.R.layout.ac_credentials_to_be_uploaded);
      sKeys.put("layout/ac_distribution_center_0", com.lorlara.srxsc.R.layout.ac_distribution_center);
      sKeys.put("layout/ac_distribution_revenue_details_0", com.lorlara.srxsc.R.layout.ac_distribution_revenue_details);
      sKeys.put("layout/ac_gen_guest_center_0", com.lorlara.srxsc.R.layout.ac_gen_guest_center);
      sKeys.put("layout/ac_group_buy_0", com.lorlara.srxsc.R.layout.ac_group_buy);
      sKeys.put("layout/ac_group_buy_search_0", com.lorlara.srxsc.R.layout.ac_group_buy_search);
      sKeys.put("layout/ac_group_details_0", com.lorlara.srxsc.R.layout.ac_group_details);
      sKeys.put("layout/ac_group_details_new_0", com.lorlara.srxsc.R.layout.ac_group_details_new);
      sKeys.put("layout/ac_group_order_0", com.lorlara.srxsc.R.layout.ac_group_order);
      sKeys.put("layout/ac_group_pay_success_0", com.lorlara.srxsc.R.layout.ac_group_pay_success);
      sKeys.put("layout/ac_group_sure_order_0", com.lorlara.srxsc.R.layout.ac_group_sure_order);
      sKeys.put("layout/ac_historical_performance_0", com.lorlara.srxsc.R.layout.ac_historical_performance);
      sKeys.put("layout/ac_incentive_plan_0", com.lorlara.srxsc.R.layout.ac_incentive_plan);
      sKeys.put("layout/ac_joint_creation_application_0", com.lorlara.srxsc.R.layout.ac_joint_creation_application);
      sKeys.put("layout/ac_lianchuang_upgrade_0", com.lorlara.srxsc.R.layout.ac_lianchuang_upgrade);
      sKeys.put("layout/ac_list_of_shipments_0", com.lorlara.srxsc.R.layout.ac_list_of_shipments);
      sKeys.put("layout/ac_loan_payment_0", com.lorlara.srxsc.R.layout.ac_loan_payment);
      // The key includes the layout's own 1 before the _0 suffix, matching the literal checked in
      // case LAYOUT_ACLOANPAYMENT1.
      sKeys.put("layout/ac_loan_payment_1_0", com.lorlara.srxsc.R.layout.ac_loan_payment_1);
      // "layout/ac_login_0" resolves to R.layout.ac_login, while "layout/new_ac_login_0" resolves
      // to R.layout.new_ac_login further down; each string maps to a different resource.
      sKeys.put("layout/ac_login_0", com.lorlara.srxsc.R.layout.ac_login);
      sKeys.put("layout/ac_my_client_0", com.lorlara.srxsc.R.layout.ac_my_client);
      sKeys.put("layout/ac_my_client_new_0", com.lorlara.srxsc.R.layout.ac_my_client_new);
      sKeys.put("layout/ac_my_gift_bag_0", com.lorlara.srxsc.R.layout.ac_my_gift_bag);
      sKeys.put("layout/ac_my_goods_0", com.lorlara.srxsc.R.layout.ac_my_goods);
      sKeys.put("layout/ac_my_reward_0", com.lorlara.srxsc.R.layout.ac_my_reward);
      sKeys.put("layout/ac_outbound_goods_0", com.lorlara.srxsc.R.layout.ac_outbound_goods);
      sKeys.put("layout/ac_package_details_0", com.lorlara.srxsc.R.layout.ac_package_details);
      sKeys.put("layout/ac_payment_of_the_payment_0", com.lorlara.srxsc.R.layout.ac_payment_of_the_payment);
      sKeys.put("layout/ac_play_video_0", com.lorlara.srxsc.R.layout.ac_play_video);
      sKeys.put("layout/ac_precision_push_center_0", com.lorlara.srxsc.R.layout.ac_precision_push_center);
      sKeys.put("layout/ac_promotional_tools_0", com.lorlara.srxsc.R.layout.ac_promotional_tools);
      sKeys.put("layout/ac_purchase_note_0", com.lorlara.srxsc.R.layout.ac_purchase_note);
      sKeys.put("layout/ac_recharge_0", com.lorlara.srxsc.R.layout.ac_recharge);
      sKeys.put("layout/ac_refund_after_sale_0", com.lorlara.srxsc.R.layout.ac_refund_after_sale);
      sKeys.put("layout/ac_refund_after_sale_new_0", com.lorlara.srxsc.R.layout.ac_refund_after_sale_new);
      sKeys.put("layout/ac_sales_incentive_plan_0", com.lorlara.srxsc.R.layout.ac_sales_incentive_plan);
      sKeys.put("layout/ac_sales_task_0", com.lorlara.srxsc.R.layout.ac_sales_task);
      sKeys.put("layout/ac_search_details_new_0", com.lorlara.srxsc.R.layout.ac_search_details_new);
      sKeys.put("layout/ac_search_details_no_viewpager_0", com.lorlara.srxsc.R.layout.ac_search_details_no_viewpager);
      sKeys.put("layout/ac_send_to_the_customer_0", com.lorlara.srxsc.R.layout.ac_send_to_the_customer);
      sKeys.put("layout/ac_shipment_list_0", com.lorlara.srxsc.R.layout.ac_shipment_list);
      sKeys.put("layout/ac_shopping_trolley_0", com.lorlara.srxsc.R.layout.ac_shopping_trolley);
      sKeys.put("layout/ac_special_product_details_0", com.lorlara.srxsc.R.layout.ac_special_product_details);
      sKeys.put("layout/ac_spell_group_loading_0", com.lorlara.srxsc.R.layout.ac_spell_group_loading);
      sKeys.put("layout/ac_spell_mass_goods_0", com.lorlara.srxsc.R.layout.ac_spell_mass_goods);
      sKeys.put("layout/ac_the_shipping_details_0", com.lorlara.srxsc.R.layout.ac_the_shipping_details);
      sKeys.put("layout/ac_to_promote_information_0", com.lorlara.srxsc.R.layout.ac_to_promote_information);
      sKeys.put("layout/ac_under_review_0", com.lorlara.srxsc.R.layout.ac_under_review);
      sKeys.put("layout/ac_unshipped_list_0", com.lorlara.srxsc.R.layout.ac_unshipped_list);
      sKeys.put("layout/ac_v2_redeem_rewards_0", com.lorlara.srxsc.R.layout.ac_v2_redeem_rewards);
      sKeys.put("layout/ac_value_meal_0", com.lorlara.srxsc.R.layout.ac_value_meal);
      // Last ac_ key; getLayoutId("layout/ac_web_0") returns R.layout.ac_web.
      sKeys.put("layout/ac_web_0", com.lorlara.srxsc.R.layout.ac_web);
      // The act_ and activity_ keys follow, each with the same layout/…_0 shape.
      sKeys.put("layout/act_jingxuan_0", com.lorlara.srxsc.R.layout.act_jingxuan);
      sKeys.put("layout/activity_coupon_new_nobar_0", com.lorlara.srxsc.R.layout.activity_coupon_new_nobar);
      sKeys.put("layout/activity_jubao_success_0", com.lorlara.srxsc.R.layout.activity_jubao_success);
      sKeys.put("layout/activity_message_list_0", com.lorlara.srxsc.R.layout.activity_message_list);
      sKeys.put("layout/activity_order_shipping_new_0", com.lorlara.srxsc.R.layout.activity_order_shipping_new);
      sKeys.put("layout/activity_pay_success_0", com.lorlara.srxsc.R.layout.activity_pay_success);
      sKeys.put("layout/activity_pay_vip_success_0", com.lorlara.srxsc.R.layout.activity_pay_vip_success);
      // dialog_ keys start here, one per dialog layout, with no sharing between similar names such
      // as dialog_hint and dialog_hint_new.
      sKeys.put("layout/dialog_change_plan_0", com.lorlara.srxsc.R.layout.dialog_change_plan);
      sKeys.put("layout/dialog_combo_change_time_0", com.lorlara.srxsc.R.layout.dialog_combo_change_time);
      sKeys.put("layout/dialog_commodity_buy_0", com.lorlara.srxsc.R.layout.dialog_commodity_buy);
      sKeys.put("layout/dialog_edit_tag_0", com.lorlara.srxsc.R.layout.dialog_edit_tag);
      sKeys.put("layout/dialog_exchange_0", com.lorlara.srxsc.R.layout.dialog_exchange);
      sKeys.put("layout/dialog_go_signin_0", com.lorlara.srxsc.R.layout.dialog_go_signin);
      sKeys.put("layout/dialog_group_0", com.lorlara.srxsc.R.layout.dialog_group);
      sKeys.put("layout/dialog_group_goods_share_0", com.lorlara.srxsc.R.layout.dialog_group_goods_share);
      sKeys.put("layout/dialog_group_share_0", com.lorlara.srxsc.R.layout.dialog_group_share);
      sKeys.put("layout/dialog_hint_0", com.lorlara.srxsc.R.layout.dialog_hint);
      sKeys.put("layout/dialog_hint_new_0", com.lorlara.srxsc.R.layout.dialog_hint_new);
      sKeys.put("layout/dialog_historical_performance_0", com.lorlara.srxsc.R.layout.dialog_historical_performance);
      sKeys.put("layout/dialog_income_statement_0", com.lorlara.srxsc.R.layout.dialog_income_statement);
      sKeys.put("layout/dialog_login_hint_0", com.lorlara.srxsc.R.layout.dialog_login_hint);
      sKeys.put("layout/dialog_login_hint_new_0", com.lorlara.srxsc.R.layout.dialog_login_hint_new);
      sKeys.put("layout/dialog_maker_message_0", com.lorlara.srxsc.R.layout.dialog_maker_message);
      sKeys.put("layout/dialog_member_wenhao_0", com.lorlara.srxsc.R.layout.dialog_member_wenhao);
      sKeys.put("layout/dialog_memo_0", com.lorlara.srxsc.R.layout.dialog_memo);
      sKeys.put("layout/dialog_my_yan_0", com.lorlara.srxsc.R.layout.dialog_my_yan);
      sKeys.put("layout/dialog_noraml_center_0", com.lorlara.srxsc.R.layout.dialog_noraml_center);
      sKeys.put("layout/dialog_notice_0", com.lorlara.srxsc.R.layout.dialog_notice);
      sKeys.put("layout/dialog_order_pay_password_0", com.lorlara.srxsc.R.layout.dialog_order_pay_password);
      sKeys.put("layout/dialog_order_remark_0", com.lorlara.srxsc.R.layout.dialog_order_remark);
      sKeys.put("layout/dialog_order_transport_0", com.lorlara.srxsc.R.layout.dialog_order_transport);
      sKeys.put("layout/dialog_password_set_0", com.lorlara.srxsc.R.layout.dialog_password_set);
      sKeys.put("layout/dialog_points_reward_new_0", com.lorlara.srxsc.R.layout.dialog_points_reward_new);
      sKeys.put("layout/dialog_signin_level_0", com.lorlara.srxsc.R.layout.dialog_signin_level);
      sKeys.put("layout/dialog_signin_success_finish_0", com.lorlara.srxsc.R.layout.dialog_signin_success_finish);
      sKeys.put("layout/dialog_v2_after_sales_0", com.lorlara.srxsc.R.layout.dialog_v2_after_sales);
      sKeys.put("layout/dialog_v2_plan_time_0", com.lorlara.srxsc.R.layout.dialog_v2_plan_time);
      sKeys.put("layout/dialog_yan_center_0", com.lorlara.srxsc.R.layout.dialog_yan_center);
      // Single key for empty_search_new, the entry between the dialog_ and fr_ runs.
      sKeys.put("layout/empty_search_new_0", com.lorlara.srxsc.R.layout.empty_search_new);
      // fr_ keys start here; each maps to the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // to its local number.
      sKeys.put("layout/fr_balance_list_0", com.lorlara.srxsc.R.layout.fr_balance_list);
      sKeys.put("layout/fr_binding_client_0", com.lorlara.srxsc.R.layout.fr_binding_client);
      sKeys.put("layout/fr_boutique_0", com.lorlara.srxsc.R.layout.fr_boutique);
      sKeys.put("layout/fr_development_agency_0", com.lorlara.srxsc.R.layout.fr_development_agency);
      sKeys.put("layout/fr_development_creation_0", com.lorlara.srxsc.R.layout.fr_development_creation);
      sKeys.put("layout/fr_exclusive_rewards_0", com.lorlara.srxsc.R.layout.fr_exclusive_rewards);
      sKeys.put("layout/fr_fine_push_agent_0", com.lorlara.srxsc.R.layout.fr_fine_push_agent);
      sKeys.put("layout/fr_fine_push_order_0", com.lorlara.srxsc.R.layout.fr_fine_push_order);
      sKeys.put("layout/fr_global_dividend_0", com.lorlara.srxsc.R.layout.fr_global_dividend);
      sKeys.put("layout/fr_group_buy_0", com.lorlara.srxsc.R.layout.fr_group_buy);
      sKeys.put("layout/fr_group_order_0", com.lorlara.srxsc.R.layout.fr_group_order);
      sKeys.put("layout/fr_monthly_bonus_0", com.lorlara.srxsc.R.layout.fr_monthly_bonus);
      sKeys.put("layout/fr_monthly_sales_0", com.lorlara.srxsc.R.layout.fr_monthly_sales);
      sKeys.put("layout/fr_my_client_0", com.lorlara.srxsc.R.layout.fr_my_client);
      sKeys.put("layout/fr_my_income_0", com.lorlara.srxsc.R.layout.fr_my_income);
      sKeys.put("layout/fr_my_prize_list_0", com.lorlara.srxsc.R.layout.fr_my_prize_list);
      sKeys.put("layout/fr_new_home_0", com.lorlara.srxsc.R.layout.fr_new_home);
      // The v3 belongs to the layout name, so "layout/fr_new_home_v3_0" and "layout/fr_new_home_0"
      // resolve to different ids.
      sKeys.put("layout/fr_new_home_v3_0", com.lorlara.srxsc.R.layout.fr_new_home_v3);
      sKeys.put("layout/fr_ordinary_0", com.lorlara.srxsc.R.layout.fr_ordinary);
      sKeys.put("layout/fr_pure_push_agent_0", com.lorlara.srxsc.R.layout.fr_pure_push_agent);
      sKeys.put("layout/fr_ranking_task_0", com.lorlara.srxsc.R.layout.fr_ranking_task);
      sKeys.put("layout/fr_ranking_task_child_0", com.lorlara.srxsc.R.layout.fr_ranking_task_child);
      sKeys.put("layout/fr_redeem_rewards_0", com.lorlara.srxsc.R.layout.fr_redeem_rewards);
      sKeys.put("layout/fr_refined_pushed_the_upgrade_0", com.lorlara.srxsc.R.layout.fr_refined_pushed_the_upgrade);
      sKeys.put("layout/fr_sales_grand_total_0", com.lorlara.srxsc.R.layout.fr_sales_grand_total);
      sKeys.put("layout/fr_sales_incentive_0", com.lorlara.srxsc.R.layout.fr_sales_incentive);
      sKeys.put("layout/fr_sales_items_0", com.lorlara.srxsc.R.layout.fr_sales_items);
      sKeys.put("layout/fr_the_loan_details_0", com.lorlara.srxsc.R.layout.fr_the_loan_details);
      sKeys.put("layout/fr_v2_mine_0", com.lorlara.srxsc.R.layout.fr_v2_mine);
      sKeys.put("layout/fr_v2_my_client_0", com.lorlara.srxsc.R.layout.fr_v2_my_client);
      sKeys.put("layout/fr_v2_pure_push_0", com.lorlara.srxsc.R.layout.fr_v2_pure_push);
      sKeys.put("layout/fr_v3_pure_push_0", com.lorlara.srxsc.R.layout.fr_v3_pure_push);
      sKeys.put("layout/fr_value_meal_0", com.lorlara.srxsc.R.layout.fr_value_meal);
      // fragment_ keys start here, three in all.
      sKeys.put("layout/fragment_search_0", com.lorlara.srxsc.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_details_0", com.lorlara.srxsc.R.layout.fragment_search_details);
      // The 2 belongs to the layout name fragment_search_details2, so the key ends in details2_0.
      sKeys.put("layout/fragment_search_details2_0", com.lorlara.srxsc.R.layout.fragment_search_details2);
      // frg_ key for the layout at 137.
      sKeys.put("layout/frg_group_buy_hot_0", com.lorlara.srxsc.R.layout.frg_group_buy_hot);
      // item_ keys start here, twenty in all, from item_pop_my_client through
      // item_v2_rv_redeem_rewards.
      sKeys.put("layout/item_pop_my_client_0", com.lorlara.srxsc.R.layout.item_pop_my_client);
      sKeys.put("layout/item_rv_agency_commission_0", com.lorlara.srxsc.R.layout.item_rv_agency_commission);
      sKeys.put("layout/item_rv_commodity_purchase_0", com.lorlara.srxsc.R.layout.item_rv_commodity_purchase);
      sKeys.put("layout/item_rv_development_creation_0", com.lorlara.srxsc.R.layout.item_rv_development_creation);
      sKeys.put("layout/item_rv_fine_push_order_0", com.lorlara.srxsc.R.layout.item_rv_fine_push_order);
      sKeys.put("layout/item_rv_item_my_client_0", com.lorlara.srxsc.R.layout.item_rv_item_my_client);
      sKeys.put("layout/item_rv_list_of_shipments_0", com.lorlara.srxsc.R.layout.item_rv_list_of_shipments);
      sKeys.put("layout/item_rv_member_center_0", com.lorlara.srxsc.R.layout.item_rv_member_center);
      sKeys.put("layout/item_rv_my_client_0", com.lorlara.srxsc.R.layout.item_rv_my_client);
      sKeys.put("layout/item_rv_my_goods_0", com.lorlara.srxsc.R.layout.item_rv_my_goods);
      sKeys.put("layout/item_rv_sales_grand_total_0", com.lorlara.srxsc.R.layout.item_rv_sales_grand_total);
      sKeys.put("layout/item_rv_sales_items_0", com.lorlara.srxsc.R.layout.item_rv_sales_items);
      sKeys.put("layout/item_rv_the_loan_details_0", com.lorlara.srxsc.R.layout.item_rv_the_loan_details);
      sKeys.put("layout/item_rv_v2_combo_order_0", com.lorlara.srxsc.R.layout.item_rv_v2_combo_order);
      sKeys.put("layout/item_rv_v2_combo_order_details_0", com.lorlara.srxsc.R.layout.item_rv_v2_combo_order_details);
      sKeys.put("layout/item_rv_v2_value_meal_0", com.lorlara.srxsc.R.layout.item_rv_v2_value_meal);
      sKeys.put("layout/item_search_detail_product2_0", com.lorlara.srxsc.R.layout.item_search_detail_product2);
      // The v2 comes before rv in this key, matching the literal in case
      // LAYOUT_ITEMV2RVBINDINGCLIENT.
      sKeys.put("layout/item_v2_rv_binding_client_0", com.lorlara.srxsc.R.layout.item_v2_rv_binding_client);
      sKeys.put("layout/item_v2_rv_change_plan_0", com.lorlara.srxsc.R.layout.item_v2_rv_change_plan);
      sKeys.put("layout/item_v2_rv_redeem_rewards_0", com.lorlara.srxsc.R.layout.item_v2_rv_redeem_rewards);
      // loading_douyin resolves by its full tag string like every other key.
      sKeys.put("layout/loading_douyin_0", com.lorlara.srxsc.R.layout.loading_douyin);
      sKeys.put("layout/new_ac_login_0", com.lorlara.srxsc.R.layout.new_ac_login);
      // Last of the 160 keys; any tag not put in this block makes getLayoutId return 0.
      sKeys.put("layout/rule_ac_web_0", com.lorlara.srxsc.R.layout.rule_ac_web);
    }
  }
}
