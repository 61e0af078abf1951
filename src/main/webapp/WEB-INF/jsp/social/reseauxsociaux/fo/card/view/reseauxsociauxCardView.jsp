<%-- Carte multi-réseaux, vue front-office : les contenus des réseaux activés, du plus récent au plus ancien, et leurs compteurs --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<%
    ReseauxSociauxCardViewModel carte;
    try {
        carte = ReseauxSociauxCardViewModelBuilder.buildViewModel(cardViewModel);
    } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new ServletException(e);
    }
%>
<div class="social-carte social-carte-reseauxsociaux">
<% if (carte != null) { %>
    <h2><%= StringEscapeUtils.escapeHtml4(carte.getTitle()) %></h2>
    <p class="social-compteurs"><social:message key="SOCIAL.CARTE.COMPTEURS"><social:param value="<%= carte.getCount() %>"/><social:param value="<%= carte.getCountFacebook() %>"/><social:param value="<%= carte.getCountInstagram() %>"/><social:param value="<%= carte.getCountLinkedin() %>"/><social:param value="<%= carte.getCountTwitter() %>"/><social:param value="<%= carte.getCountYoutube() %>"/></social:message></p>
    <ul>
    <% for (SocialBean item : carte.getContent()) {
        if (item instanceof TweetBean) { TweetBean tweet = (TweetBean) item; %>
<%@ include file="/WEB-INF/jsp/social/common/tweet.jspf" %>
    <%  } else if (item instanceof FacebookFeedBean) { FacebookFeedBean post = (FacebookFeedBean) item; %>
<%@ include file="/WEB-INF/jsp/social/common/facebook.jspf" %>
    <%  } else if (item instanceof InstagramFeedBean) { InstagramFeedBean media = (InstagramFeedBean) item; %>
<%@ include file="/WEB-INF/jsp/social/common/instagram.jspf" %>
    <%  } else if (item instanceof LinkedinFeedBean) { LinkedinFeedBean update = (LinkedinFeedBean) item; %>
<%@ include file="/WEB-INF/jsp/social/common/linkedin.jspf" %>
    <%  } else if (item instanceof YoutubeVideoBean) { YoutubeVideoBean video = (YoutubeVideoBean) item; %>
<%@ include file="/WEB-INF/jsp/social/common/youtube.jspf" %>
    <%  }
    } %>
    </ul>
<% } %>
</div>
