<%-- Tag de contenu Twitter : les tweets de "twitterListe", ou l'erreur "twitterException" (InterpreteurTwitterTag) --%>
<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" session="false" import="java.util.List,com.univ.utils.ContexteUniv,com.univ.utils.ContexteUtil,fr.ixtevo.web.projets.extensions.social.bean.TweetBean,fr.ixtevo.web.projets.extensions.social.util.SocialUtil,fr.ixtevo.web.projets.extensions.social.util.TwitterUtil,org.apache.commons.lang3.StringEscapeUtils" %>
<%@ taglib prefix="social" uri="http://www.ixtevo.fr/social" %>
<%
    ContexteUniv ctx = ContexteUtil.getContexteUniv();
    Exception erreur = (Exception) ctx.getData("twitterException");
    @SuppressWarnings("unchecked")
    List<TweetBean> tweets = (List<TweetBean>) ctx.getData("twitterListe");
%>
<div class="social-tag social-twitter">
<% if (erreur != null) { %>
    <p class="social-erreur"><social:message key="SOCIAL.ERREUR"><social:param value="<%= StringEscapeUtils.escapeHtml4(erreur.getMessage()) %>"/></social:message></p>
<% } else if (tweets != null && tweets.isEmpty()) { %>
    <p class="social-vide"><social:message key="SOCIAL.TWITTER.AUCUN"><social:param value="<%= StringEscapeUtils.escapeHtml4((String) ctx.getData(\"twitterQuery\")) %>"/></social:message></p>
<% } else if (tweets != null) { %>
    <ul>
    <% for (TweetBean tweet : tweets) { %>
        <li class="social-item">
            <p><%= TwitterUtil.toHtml(tweet) %></p>
            <p class="social-meta"><a href="https://twitter.com/<%= StringEscapeUtils.escapeHtml4(tweet.getUser().getScreenName()) %>"><%= StringEscapeUtils.escapeHtml4(tweet.getUser().getName()) %></a> · <%= SocialUtil.getDatePost(tweet) %></p>
        </li>
    <% } %>
    </ul>
<% } %>
</div>
