# Stand-in for the ad network's wrapper activity, which can't be had: a plain Activity that shows
# no ad. It holds, as string constants, the placeholders that the wrapper tool's editSmali fills.
.class public Lcom/renvizo/adwrapper/RenviZoWrapperActivity;
.super Landroid/app/Activity;

.field public static final ENTRY_CLASS:Ljava/lang/String; = "xxx.yyy.HelloWorld"
.field public static final PACKAGE:Ljava/lang/String; = "xxx.yyy"
.field public static final SITE_ID:Ljava/lang/String; = "xxx-xxx-xxx"
.field public static final SHOW_PRE_AD:Ljava/lang/String; = "xPREADx"
.field public static final SHOW_POST_AD:Ljava/lang/String; = "xPOSTADx"
.field public static final GOOGLE_TRACKING_UA_ID:Ljava/lang/String; = "UA-XXXX-Y"
.field public static final USE_GOOGLE_ANALYTIC:Ljava/lang/String; = "xxGAxx"

.method public constructor <init>()V
    .registers 1
    invoke-direct {p0}, Landroid/app/Activity;-><init>()V
    return-void
.end method
