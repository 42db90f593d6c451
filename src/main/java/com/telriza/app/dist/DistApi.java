/*
 * Declares the distribution endpoints as suspending calls. Each method names a path under Dist/,
 * sends its arguments under the annotated string keys and ends with a continuation. It yields a
 * DistResponse wrapping the typed payload, or Object where no payload is read.
 */
package com.telriza.app.dist;

public interface DistApi {

    @u5.e_2
    @u5.o_2("Dist/inviteSkip")
    Object inviteSkip(@u5.c_2("app") String app, @u5.c_2("plat") String plat, A4.d_2<? super DistResponse<Object>> continuation);

    /**
     * Methods carrying e_2 and o_2 send their arguments under c_2 keys, while f_2 methods such as
     * withdraws send them under t_2 keys; payeeSave sends all five payee strings in one call.
     */
    @u5.e_2
    @u5.o_2("Dist/payeeSave")
    Object payeeSave(@u5.c_2("real_name") String realName, @u5.c_2("id_card") String idCard, @u5.c_2("bank_name") String bankName,
            @u5.c_2("bank_branch") String bankBranch, @u5.c_2("bank_card") String bankCard, A4.d_2<? super DistResponse<Object>> continuation);

    @u5.e_2
    @u5.o_2("Dist/bind")
    Object bind(@u5.c_2("code") String code, @u5.c_2("via") String via, @u5.c_2("app") String app, @u5.c_2("plat") String plat,
            A4.d_2<? super DistResponse<DistBindResult>> continuation);

    @u5.f_2("Dist/withdraws")
    Object withdraws(@u5.t_2("page") int page, A4.d_2<? super DistResponse<DistWithdrawPage>> continuation);

    @u5.f_2("Dist/config")
    Object config(A4.d_2<? super DistResponse<DistConfig>> continuation);

    @u5.f_2("Dist/inviteState")
    Object inviteState(@u5.t_2("code") String code, A4.d_2<? super DistResponse<DistInviteState>> continuation);

    /**
     * Amounts travel as whole cents in a long under amount_cent, the same key and unit
     * withdrawPreview uses, so 12.50 is sent as 1250.
     */
    @u5.e_2
    @u5.o_2("Dist/withdrawApply")
    Object withdrawApply(@u5.c_2("amount_cent") long amountCent, A4.d_2<? super DistResponse<Object>> continuation);

    @u5.f_2("Dist/team")
    Object team(@u5.t_2("filter") String filter, @u5.t_2("page") int page, A4.d_2<? super DistResponse<DistPage<DistTeamItem>>> continuation);

    @u5.f_2("Dist/rewards")
    Object rewards(@u5.t_2("kind") String kind, @u5.t_2("month") String month, @u5.t_2("page") int page,
            A4.d_2<? super DistResponse<DistPage<DistRewardItem>>> continuation);

    @u5.f_2("Dist/withdrawPreview")
    Object withdrawPreview(@u5.t_2("amount_cent") long amountCent, A4.d_2<? super DistResponse<DistWithdrawPreview>> continuation);

    @u5.f_2("Dist/payee")
    Object payee(A4.d_2<? super DistResponse<DistPayee>> continuation);

    @u5.f_2("Dist/summary")
    Object summary(@u5.t_2("app") String app, A4.d_2<? super DistResponse<DistSummary>> continuation);
}
