/*
 * Keeps an Epoxy controller's 24 auto-model fields consistent across rebuilds. resetAutoModels
 * first checks the models left by the previous reset, then creates fresh models with fixed ids
 * from -1 to -24, then snapshots them into this helper's private fields. That snapshot is what the
 * next reset compares against, both by reference and by id. The inherited hash-code check catches
 * models that were mutated after being built. A controller that assigns one of these fields
 * itself, or changes a model's id, gets an IllegalStateException on the next reset.
 */
package jp.valnoria.ui.account;

import app.ui.models.AccountContextTitleBindingModel;
import app.ui.models.AccountTalraDorReportFaqBindingModel;
import app.ui.models.AccountHeaderBindingModel;
import app.ui.models.AccountInformationMateWebModel;
import app.ui.models.AccountModel;
import app.ui.models.AccountSettingGridBindingModel;
import app.ui.models.LinkableServicesBannerModel;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class AccountController_EpoxyHelper extends ControllerHelper {

  private final AccountController controller;

  public AccountController_EpoxyHelper(AccountController controller) {
    this.controller = controller;
  }

  /**
   * The order matters: validation reads the snapshot from the previous call before any field is
   * replaced, and the save must come after every assignment. If a field were assigned after the
   * save, the next reset would find a reference mismatch and throw. Many fields share the
   * AccountModel type, so only their fixed ids tell them apart, for example logout at -5 and
   * targetSetting at -6.
   */
  @Override
  public void resetAutoModels() {
    validateModelsHaveNotChanged();
    controller.faq = new AccountModel();
    controller.faq.id(-1L);
    controller.bannerToWebUI = new AccountInformationMateWebModel();
    controller.bannerToWebUI.id(-2L);
    controller.otherTitle = new AccountContextTitleBindingModel();
    controller.otherTitle.id(-3L);
    controller.roleAndAssignedStoreSetting = new AccountModel();
    controller.roleAndAssignedStoreSetting.id(-4L);
    controller.logout = new AccountModel();
    controller.logout.id(-5L);
    controller.targetSetting = new AccountModel();
    controller.targetSetting.id(-6L);
    controller.userFeedback = new AccountModel();
    controller.userFeedback.id(-7L);
    controller.bannerToLinkableServices = new LinkableServicesBannerModel();
    controller.bannerToLinkableServices.id(-8L);
    controller.header = new AccountHeaderBindingModel();
    controller.header.id(-9L);
    controller.salesDisassembleSetting = new AccountModel();
    controller.salesDisassembleSetting.id(-10L);
    controller.vocSurvey = new AccountModel();
    controller.vocSurvey.id(-11L);
    controller.aboutOtherSetting = new AccountModel();
    controller.aboutOtherSetting.id(-12L);
    controller.talraDorReportSetting = new AccountModel();
    controller.talraDorReportSetting.id(-13L);
    controller.privacyPolicy = new AccountModel();
    controller.privacyPolicy.id(-14L);
    controller.appInformation = new AccountModel();
    controller.appInformation.id(-15L);
    controller.headerBasicSettings = new AccountContextTitleBindingModel();
    controller.headerBasicSettings.id(-16L);
    controller.settingGrid = new AccountSettingGridBindingModel();
    controller.settingGrid.id(-17L);
    controller.dailySalesSetting = new AccountModel();
    controller.dailySalesSetting.id(-18L);
    controller.talraDorReportFaq = new AccountTalraDorReportFaqBindingModel();
    controller.talraDorReportFaq.id(-19L);
    controller.taxDisplaySetting = new AccountModel();
    controller.taxDisplaySetting.id(-20L);
    controller.accountDeletion = new AccountModel();
    controller.accountDeletion.id(-21L);
    controller.dailyReportCostSetting = new AccountModel();
    controller.dailyReportCostSetting.id(-22L);
    controller.commonSettingTitle = new AccountContextTitleBindingModel();
    controller.commonSettingTitle.id(-23L);
    controller.commonTerms = new AccountModel();
    controller.commonTerms.id(-24L);
    saveModelsForNextValidation();
  }

  /**
   * Throws if an auto model was reassigned, had its id changed, or changed after it was built.
   */
  private void validateModelsHaveNotChanged() {
    // On the first reset the snapshot fields are still null, so each check passes only if the
    // matching controller field is also null.
    validateSameModel(faq, controller.faq, "faq", -1);
    validateSameModel(bannerToWebUI, controller.bannerToWebUI, "bannerToWebUI", -2);
    validateSameModel(otherTitle, controller.otherTitle, "otherTitle", -3);
    validateSameModel(roleAndAssignedStoreSetting, controller.roleAndAssignedStoreSetting, "roleAndAssignedStoreSetting", -4);
    validateSameModel(logout, controller.logout, "logout", -5);
    validateSameModel(targetSetting, controller.targetSetting, "targetSetting", -6);
    validateSameModel(userFeedback, controller.userFeedback, "userFeedback", -7);
    validateSameModel(bannerToLinkableServices, controller.bannerToLinkableServices, "bannerToLinkableServices", -8);
    validateSameModel(header, controller.header, "header", -9);
    validateSameModel(salesDisassembleSetting, controller.salesDisassembleSetting, "salesDisassembleSetting", -10);
    validateSameModel(vocSurvey, controller.vocSurvey, "vocSurvey", -11);
    validateSameModel(aboutOtherSetting, controller.aboutOtherSetting, "aboutOtherSetting", -12);
    validateSameModel(talraDorReportSetting, controller.talraDorReportSetting, "talraDorReportSetting", -13);
    validateSameModel(privacyPolicy, controller.privacyPolicy, "privacyPolicy", -14);
    validateSameModel(appInformation, controller.appInformation, "appInformation", -15);
    validateSameModel(headerBasicSettings, controller.headerBasicSettings, "headerBasicSettings", -16);
    validateSameModel(settingGrid, controller.settingGrid, "settingGrid", -17);
    validateSameModel(dailySalesSetting, controller.dailySalesSetting, "dailySalesSetting", -18);
    validateSameModel(talraDorReportFaq, controller.talraDorReportFaq, "talraDorReportFaq", -19);
    validateSameModel(taxDisplaySetting, controller.taxDisplaySetting, "taxDisplaySetting", -20);
    validateSameModel(accountDeletion, controller.accountDeletion, "accountDeletion", -21);
    validateSameModel(dailyReportCostSetting, controller.dailyReportCostSetting, "dailyReportCostSetting", -22);
    validateSameModel(commonSettingTitle, controller.commonSettingTitle, "commonSettingTitle", -23);
    validateSameModel(commonTerms, controller.commonTerms, "commonTerms", -24);
    validateModelHashCodesHaveNotChanged(controller);
  }

  /**
   * The comparison is by reference, not equals, so even an equal model built anew fails the first
   * check. A null controller model skips the id check. The int position widens to long, so faq
   * passes only while controller.faq.id() returns -1; a manual id(5) would throw.
   */
  private void validateSameModel(EpoxyModel<?> model, EpoxyModel<?> controllerModel, String fieldName,
                                int positionInList) {
    if (model != controllerModel) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. The controller manages these fields for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
    if (controllerModel != null && controllerModel.id() != positionInList) {
      throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. The controller manages the ids of these models for you. (" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
    }
  }

  /** Remembers the current auto models so the next reset can validate them. */
  private void saveModelsForNextValidation() {
    faq = controller.faq;
    bannerToWebUI = controller.bannerToWebUI;
    otherTitle = controller.otherTitle;
    roleAndAssignedStoreSetting = controller.roleAndAssignedStoreSetting;
    logout = controller.logout;
    targetSetting = controller.targetSetting;
    userFeedback = controller.userFeedback;
    bannerToLinkableServices = controller.bannerToLinkableServices;
    header = controller.header;
    salesDisassembleSetting = controller.salesDisassembleSetting;
    vocSurvey = controller.vocSurvey;
    aboutOtherSetting = controller.aboutOtherSetting;
    talraDorReportSetting = controller.talraDorReportSetting;
    privacyPolicy = controller.privacyPolicy;
    appInformation = controller.appInformation;
    headerBasicSettings = controller.headerBasicSettings;
    settingGrid = controller.settingGrid;
    dailySalesSetting = controller.dailySalesSetting;
    talraDorReportFaq = controller.talraDorReportFaq;
    taxDisplaySetting = controller.taxDisplaySetting;
    accountDeletion = controller.accountDeletion;
    dailyReportCostSetting = controller.dailyReportCostSetting;
    commonSettingTitle = controller.commonSettingTitle;
    commonTerms = controller.commonTerms;
  }

  /**
   * These fields are a snapshot of the controller's models from the last reset and are written
   * only by saveModelsForNextValidation. They use the raw EpoxyModel type so one field type can
   * hold every model class involved.
   */
  private EpoxyModel faq;

  private EpoxyModel bannerToWebUI;

  private EpoxyModel otherTitle;

  private EpoxyModel roleAndAssignedStoreSetting;

  private EpoxyModel logout;

  private EpoxyModel targetSetting;

  private EpoxyModel userFeedback;

  private EpoxyModel bannerToLinkableServices;

  private EpoxyModel header;

  private EpoxyModel salesDisassembleSetting;

  private EpoxyModel vocSurvey;

  private EpoxyModel aboutOtherSetting;

  private EpoxyModel talraDorReportSetting;

  private EpoxyModel privacyPolicy;

  private EpoxyModel appInformation;

  private EpoxyModel headerBasicSettings;

  private EpoxyModel settingGrid;

  private EpoxyModel dailySalesSetting;

  private EpoxyModel talraDorReportFaq;

  private EpoxyModel taxDisplaySetting;

  private EpoxyModel accountDeletion;

  private EpoxyModel dailyReportCostSetting;

  private EpoxyModel commonSettingTitle;

  private EpoxyModel commonTerms;
}
